/*
 * Registers a new account from a phone number and a password typed twice. The input is checked
 * locally first, then posted as JSON to the register endpoint. A successful reply is handled the
 * same way as a login: the user is saved to SPUtils, UserInfoManager reloads it and the token
 * becomes a common EasyHttp header. RESULT_OK is then returned to the opener before the screen
 * closes. The agreement sentence and its click spans are set up the same way as on the login
 * screen.
 */
package com.taldetia.chatai.ui.login

import android.os.Bundle
import android.text.style.ClickableSpan
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.SpanUtils
import com.blankj.utilcode.util.ToastUtils
import com.jaeger.library.StatusBarUtil
import com.taldetia.chatai.constants.SPConstants
import com.taldetia.chatai.databinding.ActRegBinding
import com.taldetia.chatai.entity.User2Entity
import com.taldetia.chatai.ui.web.WebViewActivity
import com.taldetia.chatai.util.UserInfoManager
import com.zhouyou.http.EasyHttp
import com.zhouyou.http.callback.SimpleCallBack
import com.zhouyou.http.exception.ApiException
import com.zhouyou.http.model.HttpHeaders
import okhttp3.MediaType
import okhttp3.RequestBody

class RegAct : AppCompatActivity() {
    private lateinit var binding: ActRegBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActRegBinding.inflate(LayoutInflater.from(this))
        setContentView(binding.root)
        // The translucent status bar is applied against the top layout here, where the login
        // screen uses its welcome image.
        StatusBarUtil.setTranslucentForImageView(this, 0, binding.layoutTop)
        binding.tvTip.setOnClickListener { binding.privateCheckbox.isChecked = !binding.privateCheckbox.isChecked }

        SpanUtils.with(binding.tvTip)
            .append("我已阅读并接受") // 默认使用全局样式渲染
            .append("《用户协议》") // 独立为该文本片段设置点击事件
            .setClickSpan(object : ClickableSpan() {
                override fun onClick(widget: View) {
                    WebViewActivity.start(
                        this@RegAct, "用户协议", "https://www.app-site.example/h5/userAgreement.html"
                    )
                }
            })
            .append("与") // 默认使用全局样式渲染
            .append("《隐私政策》") // 独立为该文本片段设置点击事件
            .setClickSpan(object : ClickableSpan() {
                override fun onClick(widget: View) {
                    WebViewActivity.start(
                        this@RegAct, "隐私政策", "https://www.app-site.example/h5/privacy.html"
                    )
                }
            })
            .create()

        binding.layoutSubmit.setOnClickListener {
            reg()
        }
        binding.aivBack.setOnClickListener {
            finish()
        }
    }

    private fun reg() {
        // The checks run in order, and the first failure shows its toast and stops. Text that is
        // only whitespace trims to empty and counts as missing.
        if (binding.etPhone.text?.trim().isNullOrEmpty()) {
            ToastUtils.showShort("请输入手机号")
            return
        }
        if (binding.etPwd.text?.trim().isNullOrEmpty()) {
            ToastUtils.showShort("请输入密码")
            return
        }
        if (binding.etPwdAgain.text?.trim().isNullOrEmpty()) {
            ToastUtils.showShort("请重复密码")
            return
        }
        // Both entries are compared after trimming both ends, so "abc " and "abc" count as the
        // same password.
        if (binding.etPwdAgain.text?.trim().toString() != binding.etPwd.text?.trim().toString()) {
            ToastUtils.showShort("两次密码不一致")
            return
        }
        if (!binding.privateCheckbox.isChecked) {
            ToastUtils.showShort("请签署隐私协议")
            return
        }
        val hashMap = LinkedHashMap<String, String>()
        // The phone number is sent under the nickName key; all three values are trimmed only at
        // the end, keeping any leading spaces.
        hashMap["nickName"] = binding.etPhone.text?.trimEnd().toString()
        hashMap["password"] = binding.etPwd.text?.trimEnd().toString()
        hashMap["passwordCheck"] = binding.etPwdAgain.text?.trimEnd().toString()
        EasyHttp.post("api/user/register").requestBody(
            RequestBody.create(
                MediaType.parse("application/json"), GsonUtils.toJson(hashMap)
            )
        ).execute(object : SimpleCallBack<User2Entity?>() {
            // On failure no result is set and the screen stays open, so LoginAct stays open too.
            override fun onError(e: ApiException?) {
                ToastUtils.showShort(e?.message ?: "请求失败")
            }

            override fun onSuccess(user2Entity: User2Entity?) {
                ToastUtils.showShort("登录成功")
                SPUtils.getInstance().put(SPConstants.USER_INFO, GsonUtils.toJson(user2Entity))
                UserInfoManager.reloadUserInfo()
                EasyHttp.getInstance().addCommonHeaders(
                    HttpHeaders().apply { put("token", user2Entity?.token ?: "") }
                )
                // RESULT_OK is what LoginAct waits for under request code 1111 to close itself as
                // well.
                setResult(RESULT_OK)
                finish()
            }
        })
    }
}
