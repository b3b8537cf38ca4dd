/*
 * Shows a customer-service chat screen, with a header holding a question box above a list of past
 * messages loaded from the server. onCreate wires the back button, builds the header, attaches it
 * to the list and then loads messages. That order matters: the header binding must exist before it
 * is added, and the adapter must exist before the load's callback fills it. A successful submit
 * reloads the whole list through getData, so the screen shows the server's copy of the
 * conversation.
 */
package com.taldetia.chatai.ui.kefu

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater

import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager

import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.TimeUtils
import com.blankj.utilcode.util.ToastUtils
import com.jaeger.library.StatusBarUtil
import com.taldetia.chatai.bean.EmptyBean
import com.taldetia.chatai.bean.KeFuMsgListBean
import com.taldetia.chatai.constants.TemplateConstants
import com.taldetia.chatai.databinding.ActivityKeFuBinding
import com.taldetia.chatai.databinding.LayoutKefutopBinding
import com.taldetia.chatai.entity.ChatHisEntity
import com.taldetia.chatai.ui.chat_ai.ChatMsgAdapter
import com.zhouyou.http.EasyHttp
import com.zhouyou.http.callback.SimpleCallBack
import com.zhouyou.http.exception.ApiException

import okhttp3.MediaType
import okhttp3.RequestBody

/**
 * 客服聊天
 **/
class KeFuActivity : AppCompatActivity() {
    private lateinit var binding: ActivityKeFuBinding
    private lateinit var topBinding: LayoutKefutopBinding
    private lateinit var mAdapter: ChatMsgAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityKeFuBinding.inflate(LayoutInflater.from(this))
        setContentView(binding.root)
        StatusBarUtil.setTranslucentForImageView(this, 0, binding.layoutTitle)
        StatusBarUtil.setLightMode(this)
        setClick()
        // Must run before initRecyclerView, which adds topBinding.root as the adapter header;
        // swapping them would read the lateinit before it is set and throw.
        initHeaderView()
        initRecyclerView()
        getData()
    }

    /**
     * 设置点击回调
     */
    private fun setClick() {
        binding.aivTitleLeft.setOnClickListener {
            finish()
        }
    }

    /**
     * Asks for page 1 with a page size of 9999, so one call returns the full history. The result
     * then replaces the adapter rows. This method is also called after each successful send to
     * refresh the list.
     */
    fun getData() {
        EasyHttp.post("api/message/selectMsgListByUserId")
            .requestBody(RequestBody.create(MediaType.parse("application/json"), GsonUtils.toJson(mutableMapOf<String, String>().also {
                it["pageNum"] = "1"
                it["pageSize"] = "9999"
            }))).execute(object : SimpleCallBack<KeFuMsgListBean>() {
                override fun onError(e: ApiException?) {
                    ToastUtils.showShort(e?.message ?: "请求失败")
                }

                override fun onSuccess(t: KeFuMsgListBean) {
                    val list = t.list.map {
                        ChatHisEntity().apply {
                            questionId = it.id.toString()
                            questionType = TemplateConstants.CHAT_TYPE_KE_FU
                            content = it.msgContent
                            isSucSend = true
                            // replyFlag 0 marks a message the user sent; any other value, such as
                            // 1, is shown as the other side's reply.
                            isOwner = it.replyFlag == 0
                            time = TimeUtils.string2Millis(it.createTime)
                        }
                    }
                    // Clearing before adding makes each load a full replacement, so calling
                    // getData again after a send does not duplicate earlier rows.
                    mAdapter.data.clear()
                    mAdapter.addData(list)
                    mAdapter.notifyDataSetChanged()
                }
            })
    }

    /**
     * 初始化RecyclerView
     */
    private fun initRecyclerView() {
        binding.rcv.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        mAdapter = ChatMsgAdapter()
        binding.rcv.adapter = mAdapter
        mAdapter.addHeaderView(topBinding.root)
    }

    /**
     * 初始化头部布局
     */
    private fun initHeaderView() {
        topBinding = LayoutKefutopBinding.inflate(LayoutInflater.from(this))
        topBinding.etQuestion.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                // Shows the current length against 100; for example, five typed characters give
                // 5/100, and a null Editable counts as 0.
                topBinding.atvCount.text = "${s?.length ?: 0}/100"
            }
        })

        topBinding.atvClearEt.setOnClickListener {
            topBinding.etQuestion.setText("")
        }

        topBinding.atvSubmit.setOnClickListener {
            // Tests the raw text, so only a fully empty box is rejected here; the value sent below
            // is trimmed separately.
            if (topBinding.etQuestion.text.isNullOrEmpty()) {
                ToastUtils.showShort("请输入您的问题")
                return@setOnClickListener
            }
            EasyHttp.post("api/message/sendMsg")
                .requestBody(RequestBody.create(MediaType.parse("application/json"), GsonUtils.toJson(mutableMapOf<String, String>().also {
                    it["msg"] = topBinding.etQuestion.text?.trim().toString()
                }))).execute(object : SimpleCallBack<EmptyBean>() {
                    override fun onError(e: ApiException?) {
                        ToastUtils.showShort(e?.message ?: "请求失败")
                    }

                    override fun onSuccess(t: EmptyBean) {
                        ToastUtils.showShort("发送成功")
                        // Reloads the full list from the server rather than appending the sent
                        // message locally; the input box keeps its text.
                        getData()
                    }
                })
        }
    }
}
