/*
 * Runs the AI question-and-answer chat screen on top of BaseChatAct, which supplies the message
 * adapter, addMessage, startTimer and the shared fields questionId, mCurrentChatResultList and
 * mResponseStatus. onCreate builds the layout, loads saved chat-type history once storage
 * permission is granted, sets up clicks and keyboard listeners, then connects the WebSocket. Typed
 * questions are sent through WebSocketHelper. A tap on a quick question instead splits its stored
 * answer into single characters and passes them to the base class's startTimer. The canSendMsg
 * flag blocks a new question from the moment one is sent until onMessageShowEnd reports that the
 * answer has finished showing.
 */
package com.taldetia.chatai.ui.chat_ai

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.PermissionUtils
import com.blankj.utilcode.util.ToastUtils
import com.jaeger.library.StatusBarUtil
import com.taldetia.chatai.base.BaseChatAct
import com.taldetia.chatai.bean.ChatHeadQuestionBean
import com.taldetia.chatai.callback.OneResultListener
import com.taldetia.chatai.constants.TemplateConstants
import com.taldetia.chatai.databinding.ActivityChatAiBinding
import com.taldetia.chatai.greendao.DBManager
import com.taldetia.chatai.greendao.gen.ChatHisEntityDao
import com.taldetia.chatai.ui.login.LoginAct
import com.taldetia.chatai.util.UserInfoManager
import com.taldetia.chatai.view.QuickQuestionListView
import com.taldetia.chatai.websocket.WebSocketHelper
import java.util.UUID

/**
 * 简述：AI问答聊天
 */
class ChatAiAct : BaseChatAct(), OneResultListener<ChatHeadQuestionBean.QuestionBea, Any> {

    private lateinit var binding: ActivityChatAiBinding

    /**
     * Cleared when a typed or quick question is sent and set back only in onMessageShowEnd, so a
     * second question is refused while an answer is still being shown.
     */
    private var canSendMsg = true

    companion object {
        /**
         * Opens this screen from the given activity without passing any extras.
         */
        fun newInstance(activity: Activity) {
            val intent = Intent(activity, ChatAiAct::class.java)
            activity.startActivity(intent)
        }
    }

    private lateinit var quickQuestionListView: QuickQuestionListView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityChatAiBinding.inflate(layoutInflater)
        setContentView(binding.root)
        StatusBarUtil.setTranslucentForImageView(this, 0, binding.layoutTitle)
        StatusBarUtil.setLightMode(this)
        // Keeps viewHold as tall as the soft keyboard plus one pixel, so a 600 px keyboard gives
        // 601 px; with the keyboard closed (height 0) the view stays at 1 px.
        KeyboardUtils.registerSoftInputChangedListener(this) { height: Int ->
            val param = binding.viewHold.layoutParams
            param.height = height + 1
            binding.viewHold.layoutParams = param
        }

        initView()
        getData()
        setClick()

        initLiveData()
        connectWebSocket()
    }

    /**
     * 键盘变化时滚动到底部
     */
    private fun initLiveData() {
        KeyboardUtils.registerSoftInputChangedListener(this) {
            notifyRcvAndScrollBottom()
        }
    }

    /**
     * 设置点击情况
     */
    private fun setClick() {
        binding.aivTitleLeft.setOnClickListener { finish() }
        binding.atvRight.setOnClickListener { clearAllData() }
    }

    /**
     * 获取当前存储的消息
     */
    private fun getData() {
        // Storage permission gates the history load; granting it re-runs this method, and denying
        // it shows a toast and closes the screen.
        if (PermissionUtils.isGranted("STORAGE")) {
            chatMsgAdapter?.run {
                data?.run {
                    // Loads only rows whose QuestionType is the chat type and appends them
                    // directly to the adapter's backing list.
                    val dbDao = DBManager.getDbManager().daoSession.chatHisEntityDao
                    val dbList =
                        dbDao.queryBuilder().where(ChatHisEntityDao.Properties.QuestionType.eq(TemplateConstants.CHAT_TYPE_CHAT))
                            .list()
                    addAll(dbList)
                }
            }
            // With no adapter the fallback of 1 gives position 0.
            binding.rcvChat.scrollToPosition((chatMsgAdapter?.itemCount ?: 1) - 1)
        } else {
            PermissionUtils.permission("STORAGE")
                .callback(object : PermissionUtils.SimpleCallback {
                    override fun onGranted() {
                        getData()
                    }

                    override fun onDenied() {
                        ToastUtils.showShort("没有读写权限无法提供服务")
                        finish()
                    }
                }).request()
        }
    }

    /**
     * 初始化视图
     */
    private fun initView() {
        // The quick-question list becomes the adapter header, and its taps arrive at callBack on
        // this activity.
        quickQuestionListView = QuickQuestionListView(this)
        quickQuestionListView.setClickCallBack(this)
        chatMsgAdapter?.setHeaderView(quickQuestionListView)
        // 发送消息
        binding.aivSend.setOnClickListener {
            // Login is checked before the busy flag, so a logged-out user is sent to LoginAct even
            // while an answer is still showing.
            if (!UserInfoManager.isLogin()) {
                startActivity(Intent(this, LoginAct::class.java))
                return@setOnClickListener
            }
            if (!canSendMsg) {
                ToastUtils.showShort("正在生成中，稍候再试")
                return@setOnClickListener
            }
            binding.aetContent.text?.run {
                // Whitespace-only input trims to empty and gets the same toast as no input; the
                // question is added with an empty id.
                var question: CharSequence? = trim()
                question?.takeIf { it.isNotEmpty() }?.run {
                    canSendMsg = false
                    binding.aetContent.setText("")
                    KeyboardUtils.hideSoftInput(binding.aivSend)
                    addMessage("", this.toString(), true, false, TemplateConstants.CHAT_TYPE_CHAT)
                    WebSocketHelper.sendMessage(this.toString(), TemplateConstants.CHAT_TYPE_CHAT)
                    // Returning Unit keeps the run block non-null, so the elvis toast fires only
                    // when the trimmed text is empty.
                    Unit
                } ?: ToastUtils.showShort("还没有输入问题哦")
            } ?: ToastUtils.showShort("还没有输入问题哦")
        }
        // 填充子项
        binding.rcvChat.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        binding.rcvChat.adapter = chatMsgAdapter
    }

    /**
     * 快速询问点击回调
     */
    override fun callBack(bean: ChatHeadQuestionBean.QuestionBea?): Any {
        if (!UserInfoManager.isLogin()) {
            startActivity(Intent(this, LoginAct::class.java))
            return ""
        }
        // A null bean, or a tap while an answer is still showing, is ignored without any toast.
        if (bean != null && canSendMsg) {
            canSendMsg = false
            // A new id links the question to the empty answer bubble; the answer comes from the
            // bean and nothing is sent over the WebSocket.
            questionId = UUID.randomUUID().toString()
            addMessage(questionId, bean.question, true, false, TemplateConstants.CHAT_TYPE_CHAT)
            addMessage(questionId, "", false, false, TemplateConstants.CHAT_TYPE_CHAT)
            mCurrentChatResultList =
                bean.answer.split("").filter { it.isNotEmpty() }.toMutableList()
            mResponseStatus = false
            startTimer()
            notifyRcvAndScrollBottom()
        }
        return ""
    }

    /**
     * 当前消息全部显示完毕
     */
    override fun onMessageShowEnd() {
        // Runs once an answer has finished showing; this is the only place that allows sending
        // again.
        canSendMsg = true
    }

    /**
     * 滚动RecyclerView到底部
     */
    override fun scrollRcvBottom(position: Int) {
        binding.rcvChat.smoothScrollToPosition(position)
    }

    /**
     * 获取业务类型
     */
    override fun getBusinessType(): String {
        return BUS_TYPE_CHAT
    }

    /**
     * 通知当前拥有的次数
     */
    override fun notifyHasCount(haveCount: Int) {
        // Passes the remaining count on to the quick-question header.
        quickQuestionListView.setHasCount(haveCount)
    }
}
