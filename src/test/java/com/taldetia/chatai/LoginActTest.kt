/*
 * Covers WeChat login on the login screen. It checks the privacy-consent gate, the authorisation
 * request sent to the WeChat package, and the callback screen passing the auth code to the server.
 * It then checks that the user is stored in SharedPreferences and that its token goes out on later
 * requests. WeChat's presence is faked by adding a package record to Robolectric's package
 * manager, and its answers by calling onResp on WXEntryActivity directly. Order matters: tick and
 * install before submit, and answer only after the authorisation intent was sent. The second class
 * covers the refusals: no WeChat, a denied answer and a cancelled one.
 */
package com.taldetia.chatai

import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.view.View
import android.widget.CheckBox
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.SPUtils
import com.taldetia.chatai.entity.User2Entity
import com.taldetia.chatai.ui.login.LoginAct
import com.taldetia.chatai.ui.main.MainActivity
import com.taldetia.chatai.wxapi.WXEntryActivity
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelmsg.SendAuth
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

class LoginActTest : AppTest() {

    /**
     * Taps the login button the same way in every step.
     */
    private fun LoginAct.submit() = findViewById<View>(R.id.layout_submit)!!.performClick()

    /** WeChat's answer, handed to its callback screen as the SDK hands it over. */
    private fun weChatAnswers(errCode: Int, code: String? = null) =
        Robolectric.buildActivity(WXEntryActivity::class.java).create().get().apply {
            // The callback screen is only created before the answer is delivered, so its finishing
            // state comes from handling the answer alone.
            onResp(SendAuth.Resp().apply { this.errCode = errCode; this.code = code })
        }

    /**
     * Adds a package record named com.tencent.mm to the shadow package manager, which makes the
     * app see WeChat as installed in these tests.
     */
    private fun installWeChat() = shadowOf(app.packageManager).installPackage(PackageInfo().apply {
        packageName = "com.tencent.mm"
        applicationInfo = ApplicationInfo().apply { packageName = "com.tencent.mm" }
    })

    @Test
    fun weChatLoginStoresUserAndToken() {
        val login = Robolectric.buildActivity(LoginAct::class.java).setup().get()
        login.submit()
        // Consent is not ticked yet, so submit only shows the toast and starts nothing.
        assertEquals("请签署隐私协议", lastToast())

        // Ticked, with WeChat installed: the SDK asks WeChat for the user's authorisation.
        login.findViewById<CheckBox>(R.id.private_checkbox)!!.performClick()
        installWeChat()
        login.submit()
        // nextStartedActivity pops the intent the SDK sent, so it can be read only once.
        val toWeChat = shadowOf(app).nextStartedActivity
        assertEquals("com.tencent.mm", toWeChat.component!!.packageName)
        // The requested scope travels in the SDK's extra on that intent.
        assertEquals("snsapi_userinfo", toWeChat.getStringExtra("_wxapi_sendauth_req_scope"))

        // WeChat agrees: the code goes to the server while the loading dialog shows.
        val code = "wx-" + System.nanoTime()
        assertTrue(weChatAnswers(BaseResp.ErrCode.ERR_OK, code).isFinishing)
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
        // Waits for a wxLogin request whose body is exactly the JSON holding this auth code.
        takeRequest("api/user/wxLogin") { it.body.readUtf8() == "{\"authCode\":\"$code\"}" }
        waitUntil { login.isFinishing }
        // The loading dialog is dismissed once login has finished.
        assertFalse(ShadowDialog.getLatestDialog().isShowing)

        val stored = GsonUtils.fromJson(SPUtils.getInstance().getString("user_info"), User2Entity::class.java)
        // The stored id must be the one the server holds for the stored token.
        assertEquals(server.user(stored.token)!!.get("id").asLong, stored.id)
        // Later requests carry the token.
        Robolectric.buildActivity(MainActivity::class.java).setup()
        // The main screen's profile fetch must carry the stored token in its token header.
        takeRequest("api/user/selectUserInfo") { it.getHeader("token") == stored.token }
    }
}

class LoginActRulesTest : AppTest() {

    @Test
    fun weChatMissingDeniedOrCancelled() {
        val login = Robolectric.buildActivity(LoginAct::class.java).setup().get()
        // Ticks consent by setting the state directly rather than clicking.
        login.findViewById<CheckBox>(R.id.private_checkbox)!!.isChecked = true

        // Without WeChat nothing is sent to it.
        login.findViewById<View>(R.id.layout_submit)!!.performClick()
        // No WeChat package is installed in this class, so submit stops at the toast.
        assertEquals("您还未安装微信客户端", lastToast())

        // Denied or cancelled: a toast; no login starts and the screen stays.
        for (errCode in listOf(BaseResp.ErrCode.ERR_AUTH_DENIED, BaseResp.ErrCode.ERR_USER_CANCEL)) {
            val entry = Robolectric.buildActivity(WXEntryActivity::class.java).create().get()
            entry.onResp(SendAuth.Resp().apply { this.errCode = errCode })
            assertEquals("操作失败", lastToast())
            assertTrue(entry.isFinishing)
        }
        assertFalse(login.isFinishing)
        // No loading dialog was ever left open, because no login request started.
        assertTrue(ShadowDialog.getShownDialogs().none { it.isShowing })
    }
}
