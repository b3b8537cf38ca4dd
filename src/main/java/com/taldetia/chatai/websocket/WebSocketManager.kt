/*
 * Keeps one process-wide OkHttp WebSocket connection open to a token-specific URL, passes incoming
 * messages and connection events to an IReceiveMessage, and sends heartbeats while connected.
 * Callers get the singleton through instance, call init once with a receiver and token, and then
 * use sendMessage and close. init must come first because connect reuses the request it builds.
 * OkHttp's listener callbacks drive the state: onOpen stores the socket, sets the connected flag
 * and starts the heartbeat on mHandler, while the closing and failure callbacks clear them and
 * stop the heartbeat. Most failures lead to reconnect, which retries after a fixed delay up to a
 * limit.
 */
package com.taldetia.chatai.websocket

import android.os.Handler
import android.os.Looper
import android.util.Log
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.StringUtils
import com.taldetia.chatai.constants.WebSocketConstants
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import okio.ByteString

/**
 * Instances come only from instance, whose first access constructs the manager. The no-argument
 * Handler created then is bound to that thread's Looper, so that thread must have one.
 */
class WebSocketManager private constructor() {
    /**
     * 获取WebSocket连接
     */
    private var mWebSocket: WebSocket? = null

    /**
     * 客户端对象
     */
    private var client: OkHttpClient? = null

    /**
     * 请求对象
     */
    private lateinit var request: Request

    /**
     * 消息地址
     */
    private var WSURL = System.getProperty("chatai.ws", "ws://203.0.113.10/ws/")

    /**
     * 是否连接
     */
    private var isConnect = false

    /**
     * 接收消息
     */
    private var receiveMessage: IReceiveMessage? = null

    /**
     * 负责Socket心跳的Handler
     */
    private var mHandler: Handler? = Handler()

    /**
     * 最后一次发送心跳的时间
     */
    private var sendTime: Long = 0

    /**
     * 连接重试次数
     */
    private var connectNum = 0

    /**
     * 初始化
     *
     * @param message Socket消息接收
     */
    fun init(message: IReceiveMessage?, token: String) {
        //创建OkHttpClient对象
        client = OkHttpClient.Builder()
                .writeTimeout(60, TimeUnit.SECONDS)//设置写的超时时间
                .readTimeout(60, TimeUnit.SECONDS)    //设置读取超时时间
                .connectTimeout(60, TimeUnit.SECONDS)//设置连接超时时间
                .build()
        //创建Request对象
        val url = WSURL + token
        Log.e("lxxx", WSURL)
        // The token is appended directly to the base, so a token abc after a base ending in /ws/
        // gives .../ws/abc. This request is reused by every later connect and reconnect.
        request = Request.Builder().url(url).build()
        receiveMessage = message
        connect()
    }

    /**
     * 建立Socket连接
     */
    fun connect() {
        // mWebSocket is assigned only in onOpen, so this check sees a connection only once it has
        // opened with code 101.
        if (isConnect()) {
            LogUtils.i("WebSocket 已经连接！")
            return
        }
        // close() drops the heartbeat handler; a new connection needs one again.
        if (mHandler == null) mHandler = Handler(Looper.getMainLooper())
        // The returned WebSocket is not kept here; the listener stores it in onOpen. If init has
        // not run, client is null and the safe call skips the whole call, including reading
        // request.
        client?.newWebSocket(request, createListener())
    }

    /**
     * 重连
     */
    fun reconnect() {
        // connectNum starts at 0, so with MAX_NUM 5 up to six attempts are made before giving up.
        // onOpen resets the count after a successful open.
        if (connectNum <= MAX_NUM) {
            Log.e("lxxx", "reconnect")
            try {
                // Blocks the calling thread for MILLIS (5000 ms) before connecting. When reached
                // from a listener callback, that is OkHttp's background thread, not the main
                // thread.
                Thread.sleep(MILLIS.toLong())
                connect()
                connectNum++
            } catch (e: InterruptedException) {
                e.printStackTrace()
            }

        } else {
            LogUtils.i("reconnect over 5,please check url or network")
        }
    }

    /**
     * 是否建立连接
     *
     * @return 是否连接
     */
    fun isConnect(): Boolean {
        return mWebSocket != null && isConnect
    }

    /**
     * 发送参数
     *
     * @param text 数据类型
     * @return 是否发送成功
     */
    fun sendMessage(text: String?): Boolean {
        // Returns false without sending when not connected. Otherwise it returns OkHttp's send
        // result, which is false once the socket is closing or its outgoing queue is full.
        return isConnect() && mWebSocket?.send(text) == true
    }

    /**
     * 发送参数
     *
     * @param byteString 数据类型
     * @return 是否发送成功
     */
    fun sendMessage(byteString: ByteString?): Boolean {
        return isConnect() && mWebSocket?.send(byteString) == true
    }

    /**
     * 关闭 Socket
     */
    fun close() {
        if (isConnect()) {
            // 1000 is the WebSocket normal-closure code.
            mWebSocket?.close(1000, "客户端主动关闭连接")
            mWebSocket = null
        }
        if (mHandler != null) {
            mHandler?.removeCallbacksAndMessages(null)
            // Nulling the handler stops any further heartbeat posts; connect() creates a new
            // handler on the main looper.
            mHandler = null
        }
    }

    /**
     * WebSocket 回调
     *
     * @return 监听器
     */
    private fun createListener(): WebSocketListener {
        return object : WebSocketListener() {
            override fun onOpen(webSocket: WebSocket?, response: Response) {
                super.onOpen(webSocket, response)
                LogUtils.i("WebSocket 打开:$response")
                this@WebSocketManager.mWebSocket = webSocket
                // Only HTTP 101 (Switching Protocols) counts as connected; any other code leads to
                // a reconnect attempt.
                isConnect = response.code() == 101
                if (!isConnect) {
                    reconnect()
                } else {
                    LogUtils.i("WebSocket 连接成功")
                    // A recovered connection starts the retry count afresh.
                    connectNum = 0
                    receiveMessage?.onConnectSuccess()
                    //开启发送心跳包
                    mHandler?.postDelayed(heartBeatRunnable, HEART_BEAT_RATE)
                }
            }

            override fun onMessage(webSocket: WebSocket?, text: String) {
                super.onMessage(webSocket, text)
                receiveMessage?.onMessage(text)
            }

            override fun onMessage(webSocket: WebSocket?, bytes: ByteString) {
                super.onMessage(webSocket, bytes)
                // Binary frames are passed on as base64 text, so the receiver needs only the
                // String callback.
                receiveMessage?.onMessage(bytes.base64())
            }

            override fun onClosing(webSocket: WebSocket?, code: Int, reason: String?) {
                super.onClosing(webSocket, code, reason)
                // Answers the server's close, so the connection is closed on both sides.
                webSocket?.close(1000, null)
                this@WebSocketManager.mWebSocket = null
                // From here on, isConnect() reports no connection and both sendMessage overloads
                // return false.
                isConnect = false
                if (mHandler != null) {
                    mHandler?.removeCallbacksAndMessages(null)
                }
                receiveMessage?.onClose()
            }

            override fun onClosed(webSocket: WebSocket?, code: Int, reason: String?) {
                super.onClosed(webSocket, code, reason)
                // close() also nulls mHandler, so the heartbeat cannot resume until connect()
                // recreates the handler.
                close()
                isConnect = false
                if (mHandler != null) {
                    mHandler?.removeCallbacksAndMessages(null)
                }
                receiveMessage?.onClose()
            }

            override fun onFailure(webSocket: WebSocket?, t: Throwable, response: Response?) {
                super.onFailure(webSocket, t, response)
                if (response != null) {
                    LogUtils.i("WebSocket 连接失败：" + response.message())
                }

                LogUtils.i("WebSocket 连接失败异常原因：" + t.message)
                isConnect = false
                if (mWebSocket != null) {
                    mWebSocket?.cancel()
                    mWebSocket = null
                }
                if (mHandler != null) {
                    mHandler?.removeCallbacksAndMessages(null)
                }
                receiveMessage?.onConnectFailed()
                // Retries only when the throwable carries a message other than "Socket closed"; a
                // null or empty message also ends retrying here.
                if (!StringUtils.isEmpty(t.message) && t.message != "Socket closed") {
                    reconnect()
                }
            }
        }
    }

    /**
     * Socket 心跳
     */
    private val heartBeatRunnable = object : Runnable {
        override fun run() {
            // Skips the send when the last one was less than HEART_BEAT_RATE ago. With a 60000 ms
            // repost delay, this check normally passes on each run.
            if (System.currentTimeMillis() - sendTime >= HEART_BEAT_RATE) {
                sendTime = System.currentTimeMillis()
                val isSend = sendMessage(WebSocketConstants.SOCKET_HEART)
                LogUtils.i("心跳是否发送成功$isSend")
            }
            // Reposts itself unconditionally, so the heartbeat keeps running until
            // removeCallbacksAndMessages clears the handler's queue.
            mHandler?.postDelayed(this, HEART_BEAT_RATE)
        }
    }

    companion object {

        private const val MAX_NUM = 5

        private const val MILLIS = 5000

        private var mInstance: WebSocketManager? = null

        /**
         * 1 * 60 * 1000 = 60000 ms. This value is both the repost delay and the minimum gap
         * between heartbeat sends.
         */
        private const val HEART_BEAT_RATE = (1 * 60 * 1000).toLong()//每隔1分钟进行一次对长连接的心跳检测

        val instance: WebSocketManager
            get() {
                if (mInstance == null) {
                    // The outer test avoids taking the lock once the manager exists; the inner
                    // test stops two threads that both saw null from creating two managers.
                    synchronized(WebSocketManager::class.java) {
                        if (mInstance == null) {
                            mInstance = WebSocketManager()
                        }
                    }
                }
                return mInstance!!
            }

        fun release() {
            try {
                if (mInstance != null) {
                    // Only the reference is dropped; the next instance access builds a new manager
                    // with its own fields.
                    mInstance = null
                }
            } catch (e: Exception) {
                Log.e("WebSocketManager", "release : $e")
            }

        }
    }
}
