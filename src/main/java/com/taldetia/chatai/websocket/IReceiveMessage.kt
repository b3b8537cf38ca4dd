/*
 * Callbacks a socket connection reports back: connection success or failure, each text message,
 * and close.
 */
package com.taldetia.chatai.websocket

interface IReceiveMessage{


    /**
     * 连接成功
     */
    fun onConnectSuccess()

    /**
     * 获取到连接信息
     */
    fun onMessage(msg:String)

    /**
     * 连接关闭
     */
    fun onClose()

    /**
     * 连接失败
     */
    fun onConnectFailed()
}
