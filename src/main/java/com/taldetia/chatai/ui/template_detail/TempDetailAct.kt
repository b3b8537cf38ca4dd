/*
 * Shows one template and a chat about it. It reads a TemplateBean from the launching Intent and
 * puts a TemplateDetailTopView input header above a RecyclerView bound to the inherited
 * chatMsgAdapter, then loads saved history and connects the WebSocket. Questions typed in the
 * header go out through WebSocketHelper as a flat string map. The canSendMsg flag is shared
 * between the header callback and onMessageShowEnd, so a new question is refused until the
 * previous answer has finished showing.
 */
package com.taldetia.chatai.ui.template_detail

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.PermissionUtils
import com.blankj.utilcode.util.ToastUtils
import com.jaeger.library.StatusBarUtil
import com.taldetia.chatai.base.BaseChatAct
import com.taldetia.chatai.bean.TemplateBean
import com.taldetia.chatai.callback.OneResultListener
import com.taldetia.chatai.databinding.ActTempDetailBinding
import com.taldetia.chatai.greendao.DBManager
import com.taldetia.chatai.greendao.gen.ChatHisEntityDao
import com.taldetia.chatai.view.TemplateDetailTopView
import com.taldetia.chatai.websocket.WebSocketHelper

class TempDetailAct : BaseChatAct() {

    companion object {
        private const val PARAM_BEAN = "bean"

        /**
         * The bean travels as an Intent extra and is read back in onCreate with getParcelableExtra
         * under the same PARAM_BEAN key.
         */
        fun newInstance(context: Context, bean: TemplateBean) {
            val intent = Intent(context, TempDetailAct::class.java)
            intent.putExtra(PARAM_BEAN, bean)
            context.startActivity(intent)
        }
    }

    private lateinit var binding: ActTempDetailBinding

    private var templateBean: TemplateBean? = null

    /**
     * Cleared just before a question is sent and set again in onMessageShowEnd.
     */
    private var canSendMsg = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActTempDetailBinding.inflate(LayoutInflater.from(this))
        setContentView(binding.root)

        StatusBarUtil.setTranslucentForImageView(this, 0, binding.layoutTitle)
        StatusBarUtil.setLightMode(this)
        templateBean = intent?.getParcelableExtra(PARAM_BEAN)
        // Finishing and returning here keeps the later templateBean!! calls in initView from
        // running with no bean.
        if (templateBean == null) {
            ToastUtils.showShort("数据异常")
            finish()
            return
        }
        Log.e("lxxx", GsonUtils.toJson(templateBean))
        // initView attaches chatMsgAdapter to the RecyclerView before getData fills it with
        // history.
        initView()
        setData()
        getData()

        connectWebSocket()
    }

    override fun notifyHasCount(haveCount: Int) {

    }

    /**
     * Loads saved chat rows whose QuestionType equals the template type, newest Time first, and
     * appends them to the adapter. Without the permission, it asks for it: granting calls getData
     * again, and denying shows a toast and closes the screen.
     */
    private fun getData() {
        if (PermissionUtils.isGranted("STORAGE")) {
            val chatHisEntityList =
                DBManager.getDbManager().getDaoSession().chatHisEntityDao.queryBuilder()
                    .where(ChatHisEntityDao.Properties.QuestionType.eq(templateBean?.type ?: "2"))
                    .orderDesc(ChatHisEntityDao.Properties.Time)
            chatMsgAdapter?.let {
                it.addData(chatHisEntityList.list())
            }
            chatMsgAdapter?.notifyDataSetChanged()
        } else {
            PermissionUtils.permission("STORAGE")
                .callback(object : PermissionUtils.SimpleCallback {
                    override fun onGranted() {
                        getData()
                    }

                    override fun onDenied() {
                        ToastUtils.showLong("没有读写权限\n拒绝且不再提示后，请在设置-权限设置\n开启“读写设备上照片及文件”权限")
                        finish()
                    }
                }).request()
        }
    }

    private lateinit var templateDetailTopView: TemplateDetailTopView

    private fun initView() {
        templateDetailTopView = TemplateDetailTopView(this)
        // The checks run in order: busy, empty question, then the first parameter whose finalValue
        // is empty, which is named in the toast through its tagTip. Every path returns an empty
        // string, and only a question that passes all three checks is sent.
        templateDetailTopView.setData(templateBean!!, object : OneResultListener<String, Any> {
            override fun callBack(question: String?): Any {
                if (!canSendMsg) {
                    ToastUtils.showShort("正在生成中，稍候再试")
                    return ""
                }
                if (question.isNullOrEmpty()) {
                    ToastUtils.showShort("请输入你的问题")
                    return ""
                }
                templateBean?.paramBeanList?.find { it.finalValue == "" }?.let {
                    ToastUtils.showShort("请完善${it.tagTip}信息")
                    return ""
                }
                // The flag is cleared before sending, so repeat taps are rejected until
                // onMessageShowEnd.
                canSendMsg = false
                KeyboardUtils.hideSoftInput(this@TempDetailAct)
                templateDetailTopView.clearEt()
                sendMessage(question!!, templateBean!!)
                return ""
            }

        })
        binding.flTop.addView(templateDetailTopView)
        binding.rcv.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        binding.rcv.adapter = chatMsgAdapter
    }

    private fun setData() {
        binding.atvCenter.text = templateBean?.title ?: ""
        binding.aivTitleLeft.setOnClickListener { finish() }
        binding.atvRight.setOnClickListener { clearAllData() }
    }

    /**
     * "type" goes in first, then each parameter by tagName, then "question", so later keys
     * overwrite earlier ones with the same name. For example, type "5" with tone=formal and the
     * question "hi" gives {type=5, tone=formal, question=hi}.
     */
    private fun sendMessage(question: String, templateBean: TemplateBean) {
        val paramMap: MutableMap<String, String> = mutableMapOf("type" to templateBean.type)
        for (bean in templateBean.paramBeanList) {
            paramMap[bean.tagName] = bean.finalValue
        }
        paramMap["question"] = question
        WebSocketHelper.sendMessage(paramMap)
    }

    /**
     * Re-opens sending for the next question.
     */
    override fun onMessageShowEnd() {
        canSendMsg = true
    }

    override fun scrollRcvBottom(position: Int) {

    }

    override fun getBusinessType(): String = BUS_TYPE_TEMPLATE
}
