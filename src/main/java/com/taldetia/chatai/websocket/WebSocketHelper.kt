/*
 * Singleton bridge between the socket manager and UI listeners. start() hands this object to
 * WebSocketManager as the receiver, together with the user token. Incoming callbacks are parsed
 * into WebSocketResBean and passed to every registered listener. Both sendMessage overloads
 * require a logged-in user, call start() when not connected, attach a userId and send JSON. Close
 * and connection failure reach listeners as the same fixed bean.
 */
package com.taldetia.chatai.websocket

import android.util.Log
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.ToastUtils
import com.taldetia.chatai.callback.OneResultListener
import com.taldetia.chatai.constants.TemplateConstants
import com.taldetia.chatai.constants.WebSocketConstants
import com.taldetia.chatai.util.UserInfoManager

object WebSocketHelper: IReceiveMessage {

    /**
     * Listeners get each bean in registration order, and registerListener keeps any listener at
     * most once.
     */
    var listenerList: MutableList<OneResultListener<WebSocketResBean, String>> =
        mutableListOf()

    /**
     * 开启连接
     */
    fun start(){
        val token = UserInfoManager.getUserInfo()?.token
        // With no token, init is never called and the connection is left as it was.
        token?.let {
            WebSocketManager.instance?.init(this,it)
        }

    }

    /**
     * 添加监听
     */
    fun registerListener(listener: OneResultListener<WebSocketResBean, String>){
        if (!listenerList.contains(listener)){
            listenerList.add(listener)
        }
    }

    /**
     * 移除监听
     */
    fun removeListener(listener: OneResultListener<WebSocketResBean, String>){
        listenerList.remove(listener)
    }


    override fun onConnectSuccess() {
        Log.e("lxxx","onConnectSuccess")
    }

    override fun onMessage(msg: String) {
        Log.e("lxxx","onMessage --- $msg")

        try {
            // Heartbeat replies are dropped before parsing, so listeners never see them.
            if (msg == WebSocketConstants.SOCKET_HEART_RES) return
            val webSocketResBean = GsonUtils.fromJson(msg,WebSocketResBean::class.java)
            for (i in listenerList){
                i.callBack(webSocketResBean)
            }
        }catch (e:Exception){
            // A message that fails to parse still notifies listeners, with a code "500" bean whose
            // other string fields are "-1000".
            for (i in listenerList){
                i.callBack(WebSocketResBean("500", "-1000", "-1000", "-1000", "", -1))
            }
            e.printStackTrace()
        }

    }

    override fun onClose() {
        Log.e("lxxx","onClose --- ")
        callBackEnd()
    }

    override fun onConnectFailed() {
        Log.e("lxxx","onConnectFailed --- ")
        callBackEnd()
    }

    /**
     * onClose and onConnectFailed both end here, so listeners cannot tell them apart: both get
     * code "200", questionType "2" and haveCount -1.
     */
    private fun callBackEnd(){
        for (i in listenerList){
            i.callBack(WebSocketResBean("200", "", "2", "", "", -1))
        }
    }

    /**
     * 是否连接成功
     */
    fun isConnect():Boolean{
        return WebSocketManager.instance.isConnect()
    }

    /**
     * 发送信息
     */
    fun sendMessage(question:String,typeChat:String){
        if (UserInfoManager.isLogin().not()){
            ToastUtils.showShort("请先登录")
            return
        }

        // The send below runs right after start() without waiting for the connection to open.
        if (isConnect().not()) start()

        // TEST_USER_ID is empty, so it always fails takeIf and userId comes from UserInfoManager.
        val userId = TemplateConstants.TEST_USER_ID.takeIf { it.isNotEmpty() } ?: UserInfoManager.getUserId()
        WebSocketManager.instance?.sendMessage(GsonUtils.toJson(WebSocketSendBean(question,typeChat,userId)))
    }

    fun sendMessage(msgMap:MutableMap<String,String>){
        if (UserInfoManager.isLogin().not()){
            ToastUtils.showShort("请先登录")
            return
        }

        if (isConnect().not()) start()

        // Same userId choice as the other overload, but written into the caller's own map,
        // replacing any userId already in it.
        TemplateConstants.TEST_USER_ID.takeIf { it.isNotEmpty() } ?.let {
            msgMap.put("userId", it)
        } ?: kotlin.run {
            msgMap.put("userId",UserInfoManager.getUserId())
        }
        WebSocketManager.instance?.sendMessage(GsonUtils.toJson(msgMap))
    }

    /**
     * 关闭连接
     */
    fun close(){
        WebSocketManager.instance?.close()
    }
}
