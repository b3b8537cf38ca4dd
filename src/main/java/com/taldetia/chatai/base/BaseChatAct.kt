/*
 * Streams an AI reply from a WebSocket into a chat list one chunk at a time, like typing. A
 * receipt message (questionType "0") resets the state, adds an empty AI entry and starts a timer.
 * Later chunks for the same questionId are buffered, and type "2" marks the reply as finished.
 * Each timer tick runs on the UI thread and appends the next buffered chunk to the target entry.
 * Once the buffer is drained and the reply is finished, it stops the timer, saves the question's
 * entries to the database and calls onMessageShowEnd. CHAT mode appends new entries at the end of
 * the list, while any other business type inserts them at the front.
 */
package com.taldetia.chatai.base

import android.os.Bundle
import android.util.Log
import androidx.appcompat.app.AppCompatActivity
import com.blankj.utilcode.util.ClipboardUtils
import com.blankj.utilcode.util.ToastUtils
import com.taldetia.chatai.R
import com.taldetia.chatai.callback.OneResultListener
import com.taldetia.chatai.entity.ChatHisEntity
import com.taldetia.chatai.greendao.DBManager
import com.taldetia.chatai.ui.chat_ai.ChatMsgAdapter
import com.taldetia.chatai.websocket.WebSocketHelper
import com.taldetia.chatai.websocket.WebSocketResBean
import java.util.Timer
import java.util.TimerTask

abstract class BaseChatAct : AppCompatActivity() {

    val BUS_TYPE_TEMPLATE = "TEMPLATE"
    val BUS_TYPE_CHAT = "CHAT"


    /**
     * Set from each receipt. Chunks carrying any other id are dropped, and the database save keeps
     * only entries with this id.
     */
    var questionId: String = ""

    /**
     * True from a receipt until a type "2" message or an error. The timer keeps waiting for more
     * chunks while it is true, and clearAllData refuses to run.
     */
    var mResponseStatus = false//回复状态
    var mTimer: Timer? = null//写入timer
    private var mRunnable: TimerTask? = null//运行对象
    /**
     * Index in mCurrentChatResultList of the next chunk to write. Entries before it are already
     * shown.
     */
    var mCurrentWriteIndex = 0//当前写到第几条结果
    /**
     * With a 300 ms delay and a 150 ms period, chunk k appears at 300 + 150·k ms if it has arrived
     * by then. Ten ready chunks therefore finish at 1650 ms.
     */
    private val mDuration = 150L//定时器 时间间隔
    private val mDelay = 300L//延迟时间

    var chatMsgAdapter: ChatMsgAdapter? = null

    /**
     * Only an exact match with BUS_TYPE_CHAT gives end-of-list behaviour; every other value is
     * handled as template mode.
     */
    abstract fun getBusinessType(): String//TEMPLATE模版  CHAT聊天
    abstract fun scrollRcvBottom(position: Int)//处理最底部逻辑
    abstract fun notifyHasCount(haveCount: Int)//通知剩余次数
    abstract fun onMessageShowEnd()//当消息输出完毕后


    //响应当前问题的结果
    var mCurrentChatResultList: MutableList<String> = mutableListOf()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        chatMsgAdapter = ChatMsgAdapter()
        chatMsgAdapter?.addChildClickViewIds(R.id.fl_copy, R.id.fl_delete)
        chatMsgAdapter?.setOnItemChildClickListener { _, view, position ->
            when (view.id) {
                R.id.fl_copy -> {
                    val con = chatMsgAdapter?.data?.get(position)?.content
                    ClipboardUtils.copyText(con)
                    ToastUtils.showShort("复制成功")
                }

                // The entity is removed both from the adapter's list and from the database. The
                // whole list is then redrawn.
                R.id.fl_delete -> {
                    val removeAt = chatMsgAdapter?.data?.removeAt(position)
                    DBManager.getDbManager().daoSession.delete(removeAt)
                    chatMsgAdapter?.notifyDataSetChanged()
                }
            }

        }

    }


    //数据处理
    open fun dealChatAiResult(webSocketResBean: WebSocketResBean?) {
        // Socket callbacks are moved onto the UI thread, where the timer task also runs. Because
        // of this, the buffer, the index and the list are shared without locks.
        runOnUiThread {
            if (webSocketResBean == null) return@runOnUiThread

            when (webSocketResBean.code) {
                "200" -> {
                    when (webSocketResBean.questionType) {
                        "0" -> {
                            Log.e("lxxx--ChatAiAct", "收到回执")

                            // The state must be cleared before the new AI entry is added;
                            // otherwise leftover chunks from the last reply would be written into
                            // it.
                            resetFlagStatus()

                            questionId = webSocketResBean.questionId
                            //AI回复 第一条消息
                            val needRefreshData = getNeedRefreshData()
                            // Tags the current target entry, which is still the previous one here,
                            // with the new id if it has none. This lets the later database filter
                            // include it.
                            if (needRefreshData?.questionId.isNullOrEmpty()) {
                                needRefreshData?.questionId = questionId
                            }

                            // The empty entry is added at the same end that getNeedRefreshData
                            // reads, so it becomes the entry the timer fills.
                            addMessage(webSocketResBean.questionId, "", false, false, webSocketResBean.type)
                            Log.e("lxxx", "开启timer")
                            notifyHasCount(webSocketResBean.haveCount)

                            //开启定时器
                            startTimer()

                        }

                        "2" -> {
                            //消息结束了
                            Log.e("lxxx--ChatAiAct", "消息结束了")

                            // This does not stop the timer. The timer stops itself once every
                            // buffered chunk has been written.
                            mResponseStatus = false

                        }

                        else -> {
                            Log.e("lxxx--ChatAiAct", "来消息了 ${webSocketResBean.context}")
                            if (questionId == webSocketResBean.questionId) {
                                mCurrentChatResultList.add(webSocketResBean.context)
                            }

                        }
                    }


                }

                "400" -> {
                    // A 400 response appends its text straight to the target entry, skipping the
                    // buffer, and then ends the reply as an error.
                    val needRefreshData = getNeedRefreshData()
                    if (needRefreshData != null) {
                        needRefreshData.content = needRefreshData.content + webSocketResBean.context
                    }

                    notifyRcvAndScrollBottom()

                    doWhenError("次数已用完")

                }

                else -> {
                    Log.e("lxxx", "异常了")
                    doWhenError("出错了")

                }

            }

        }
    }


    /**
     * Cancelling the timer here means buffered chunks that were not yet written are never shown.
     * The database save in the timer task is also skipped.
     */
    private fun doWhenError(msg: String) {
        resetTimer()
        // The reply has ended, so clearing is allowed again.
        mResponseStatus = false
        if (msg.isNotEmpty()) {
            ToastUtils.showShort(msg)
        }
        onMessageShowEnd()
    }

    private fun resetFlagStatus() {
        //恢复初始值
        mCurrentWriteIndex = 0
        mCurrentChatResultList.clear()
        mResponseStatus = true

    }

    /**
     * New entries go last in CHAT mode and first otherwise, so this picks the newest entry in
     * either mode.
     */
    private fun getNeedRefreshData(): ChatHisEntity? {
        return if (getBusinessType() == BUS_TYPE_CHAT) {
            chatMsgAdapter?.data?.lastOrNull()
        } else {
            chatMsgAdapter?.data?.firstOrNull()
        }
    }


    /**
     * The String result of the listener is always an empty string.
     */
    var chatAiListener = OneResultListener<WebSocketResBean, String> {
        //收到ai回复
        dealChatAiResult(it)
        ""
    }

    //连接webSocket
    fun connectWebSocket() {
        //1）连接webSocket
        WebSocketHelper.start()

        //2）注册监听器
        WebSocketHelper.registerListener(chatAiListener)
    }


    /**
     * The list is refreshed and scrolled on every add, and the entity is returned so callers can
     * keep changing it.
     */
    fun addMessage(
        questionId: String,
        content: String,
        isOwner: Boolean,
        showOperator: Boolean,
        chatType: String
    ): ChatHisEntity {

        val chatHisEntity = ChatHisEntity()
        chatHisEntity.isOwner = isOwner
        chatHisEntity.isSucSend = true
        chatHisEntity.content = content
        chatHisEntity.questionType = chatType
        chatHisEntity.showOperator = showOperator
        chatHisEntity.questionId = questionId
        chatHisEntity.time = System.currentTimeMillis()

        if (getBusinessType() == BUS_TYPE_CHAT) {
            chatMsgAdapter?.data?.add(chatHisEntity)
        } else {
            chatMsgAdapter?.data?.add(0, chatHisEntity)
        }

        notifyRcvAndScrollBottom()

        return chatHisEntity
    }


    /**
     * Refuses while a reply is streaming or the timer is still set. Only entries that have an id
     * are deleted from the database, but every entry is removed from the list.
     */
    fun clearAllData() {
        if (mResponseStatus || mTimer != null) {
            ToastUtils.showShort("正在操作，请稍后操作")
        } else {
            chatMsgAdapter?.data?.let {
                DBManager.getDbManager().daoSession.chatHisEntityDao.deleteByKeyInTx(it.mapNotNull { e -> e.id })
                it.clear()
            }

            chatMsgAdapter?.notifyDataSetChanged()

        }

    }


    /**
     * Each call creates a new Timer and a new task.
     */
    fun startTimer() {
        mTimer = Timer()
        getTimerTask()
        mTimer?.schedule(mRunnable, mDelay, mDuration)
    }

    private fun resetTimer() {
        mTimer?.cancel()
        mTimer = null
    }


    // 定时器回调任务
    private fun getTimerTask() {
        // A fresh TimerTask is built because a TimerTask that has already been scheduled cannot be
        // scheduled again.
        mRunnable = null
        mRunnable = object : TimerTask() {
            override fun run() {
                runOnUiThread {
                    Log.e("lxxx-ChatAiAct", "running")


                    //开始消息输出
                    if (mCurrentWriteIndex < mCurrentChatResultList.size) {
                        Log.e("lxxx", "if    mCurrentWriteIndex === ${mCurrentWriteIndex}  mCurrentChatResultList.size === ${mCurrentChatResultList.size}")
                        val resultStr = mCurrentChatResultList[mCurrentWriteIndex]
                        val needRefreshData = getNeedRefreshData()
                        if (needRefreshData != null) {
                            needRefreshData.content = needRefreshData.content + resultStr
                        }

                        mCurrentWriteIndex += 1

                        notifyRcvAndScrollBottom()

                    } else {
                        if (!mResponseStatus) {
                            //响应结束+消息输出完毕

                            Log.e("lxxx", "else   mCurrentWriteIndex === ${mCurrentWriteIndex}  mCurrentChatResultList.size === ${mCurrentChatResultList.size}")
                            mCurrentWriteIndex = 0
                            mCurrentChatResultList.clear()

                            // The timer is stopped before saving, so this branch runs only once
                            // per reply.
                            resetTimer()

                            val chatHisEntity = getNeedRefreshData()
                            chatHisEntity?.showOperator = true
                            notifyRcvAndScrollBottom()
                            //存数据库
                            val filter = chatMsgAdapter?.data?.filter {
                                it.questionId == questionId
                            }

                            DBManager.getDbManager().daoSession.chatHisEntityDao.insertInTx(filter)

                            onMessageShowEnd()

                        }

                    }


                }
            }
        }
    }


    //刷新列表并滚动到底部
    fun notifyRcvAndScrollBottom() {
        chatMsgAdapter?.notifyDataSetChanged()
        // Passes the item count to the subclass, or 1 when there is no adapter.
        scrollRcvBottom(chatMsgAdapter?.itemCount ?: 1)
    }


    override fun onDestroy() {
        super.onDestroy()

        // The listener is removed before the socket is closed, so this activity receives no more
        // callbacks after it is destroyed.
        WebSocketHelper.removeListener(chatAiListener)
        WebSocketHelper.close()

        resetTimer()
    }


}
