/*
 * Signs the user in through WeChat. A tap on the submit layout, allowed only once the agreement
 * checkbox is ticked, asks WeChatManager to log in. The outcome arrives later as a sticky
 * WeChatEventBean on EventBus, and its code is posted to the backend wxLogin endpoint. On success
 * the returned user is stored as JSON in SPUtils, UserInfoManager reloads it, its token becomes a
 * common EasyHttp header and the screen closes. Registration is opened for a result with code
 * 1111, and a RESULT_OK reply closes this screen too; the EventBus register in onCreate is paired
 * with the unregister in onDestroy.
 */
package com.taldetia.chatai.ui.login

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.style.ClickableSpan
import android.util.Log
import android.view.View
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.SpanUtils
import com.blankj.utilcode.util.ToastUtils
import com.jaeger.library.StatusBarUtil
import com.taldetia.chatai.base.BaseAct
import com.taldetia.chatai.bean.WeChatEventBean
import com.taldetia.chatai.constants.SPConstants
import com.taldetia.chatai.databinding.ActWxLoginBinding
import com.taldetia.chatai.entity.User2Entity
import com.taldetia.chatai.ui.web.WebViewActivity
import com.taldetia.chatai.util.UserInfoManager
import com.taldetia.chatai.wx.WeChatManager
import com.zhouyou.http.EasyHttp
import com.zhouyou.http.callback.SimpleCallBack
import com.zhouyou.http.exception.ApiException
import com.zhouyou.http.model.HttpHeaders
import okhttp3.MediaType
import okhttp3.RequestBody
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONException
import org.json.JSONObject

class LoginAct : BaseAct() {
    private lateinit var binding: ActWxLoginBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActWxLoginBinding.inflate(layoutInflater)
        setContentView(binding.root)
        WeChatManager.getInstance(application, "YOUR_WX_APP_ID")
        // Because onEvent is a sticky subscriber, a sticky-posted WeChatEventBean that is already
        // waiting is delivered during this call, not only events posted later.
        EventBus.getDefault().register(this)
        StatusBarUtil.setTranslucentForImageView(this, 0, binding.aivWelcome)
        binding.layoutSubmit.setOnClickListener { wxLogin() }
        // Request code 1111 is the only one onActivityResult handles; RegAct returns RESULT_OK
        // after registering, so a finished registration closes both screens.
        binding.atvJumpReg.setOnClickListener { startActivityForResult(Intent(this, RegAct::class.java), 1111) }
        // Tapping anywhere on the agreement sentence toggles the checkbox, while the two click
        // spans built below open the documents.
        binding.tvTip.setOnClickListener { binding.privateCheckbox.isChecked = !binding.privateCheckbox.isChecked }

        // Builds one sentence from four pieces, with only the two bracketed titles clickable, each
        // opening WebViewActivity with its title and page.
        SpanUtils.with(binding.tvTip)
            .append("我已阅读并接受") // 默认使用全局样式渲染
            .append("《用户协议》") // 独立为该文本片段设置点击事件
            .setClickSpan(object : ClickableSpan() {
                override fun onClick(widget: View) {
                    WebViewActivity.start(this@LoginAct, "用户协议", "https://www.app-site.example/h5/userAgreement.html")
                }
            })
            .append("与") // 默认使用全局样式渲染
            .append("《隐私政策》") // 独立为该文本片段设置点击事件
            .setClickSpan(object : ClickableSpan() {
                override fun onClick(widget: View) {
                    WebViewActivity.start(this@LoginAct, "隐私政策", "https://www.app-site.example/h5/privacy.html")
                }
            })
            .create()
    }

    private fun wxLogin() {
        // Without the ticked checkbox nothing is sent to WeChat; the user only sees a toast.
        if (!binding.privateCheckbox.isChecked) {
            ToastUtils.showShort("请签署隐私协议")
            return
        }
        WeChatManager.getInstance(this, "YOUR_WX_APP_ID").login()
    }

    /**
     * MAIN delivery runs the handler on the UI thread, so it can show dialogs and toasts directly
     * whatever thread posted the event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    fun onEvent(weChatEventBean: WeChatEventBean) {
        showLoadingDialog()
        // The body is a one-key JSON object; for a code of "abc" it is {"authCode":"abc"}.
        val hashMap = LinkedHashMap<String, String>()
        hashMap["authCode"] = weChatEventBean.code
        EasyHttp.post("api/user/wxLogin").requestBody(
            RequestBody.create(
                MediaType.parse("application/json"), GsonUtils.toJson(hashMap)
            )
        ).execute(object : SimpleCallBack<User2Entity?>() {
            // On failure the loading dialog is closed and the screen stays open so the user can
            // try again.
            override fun onError(e: ApiException?) {
                ToastUtils.showShort(e?.message ?: "请求失败")
                dismissLoadingDialog()
            }

            override fun onSuccess(user2Entity: User2Entity?) {
                dismissLoadingDialog()
                ToastUtils.showShort("登录成功")
                SPUtils.getInstance().put(SPConstants.USER_INFO, GsonUtils.toJson(user2Entity))
                UserInfoManager.reloadUserInfo()
                // Every later EasyHttp request carries this token header; a null user or null
                // token yields an empty header value.
                EasyHttp.getInstance().addCommonHeaders(
                    HttpHeaders().apply { put("token", user2Entity?.token ?: "") }
                )
                // Closes without setResult, unlike RegAct, which reports RESULT_OK to its caller.
                finish()
            }
        })
    }

    /**
     * 通过code获取access_token
     */
    private fun getAccessToken(code: String) {
        val url =
            "https://api.weixin.qq.com/sns/oauth2/access_token?appid=YOUR_WX_APP_ID&secret=YOUR_WX_APP_SECRET&code=" + code + "&grant_type=authorization_code"
        EasyHttp.get(url).execute(object : SimpleCallBack<String>() {
            override fun onError(e: ApiException) {

            }

            override fun onSuccess(response: String?) {
                Log.e("-----", "onResponse")
                try {
                    // A missing openid or access_token key throws JSONException, which is only
                    // printed, so getUserMesg is then not called.
                    val obj = JSONObject(response)
                    val openID = obj.getString("openid").trim()
                    val accessToken = obj.getString("access_token").trim()
                    getUserMesg(accessToken, openID)
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
            }
        })
    }

    /**
     * 拿着AccessToken和openid获取个人信息
     */
    private fun getUserMesg(accessToken: String, openID: String) {
        val url =
            "https://api.weixin.qq.com/sns/userinfo?access_token=$accessToken&openid=$openID"
        EasyHttp.get(url).execute(object : SimpleCallBack<String>() {
            override fun onError(e: ApiException?) {
                ToastUtils.showShort(e?.message ?: "请求个人信息异常")
            }

            override fun onSuccess(response: String?) {
                Log.e("------", "全部数据: $response")
                try {
                    // Despite its name this holds a JSON object; the profile fields read from it
                    // are only logged, and nothing is stored or returned.
                    val jsonArray = JSONObject(response)
                    val nickname = jsonArray.getString("nickname")
                    val sex = jsonArray["sex"].toString().toInt()
                    val headimgurl = jsonArray.getString("headimgurl")
                    // The value is discarded, so this read only makes a missing openid key throw
                    // JSONException.
                    jsonArray.getString("openid")
                    Log.e("---", "用户基本信息:")
                    Log.e("---", "nickname:$nickname")
                    Log.e("---", "sex:       $sex")
                    Log.e("---", "headimgurl:$headimgurl")
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
            }
        })

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            1111 -> {
                if (resultCode == Activity.RESULT_OK) {
                    finish()
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the register in onCreate so the default bus no longer holds a reference to a
        // destroyed activity.
        EventBus.getDefault().unregister(this)
    }
}
