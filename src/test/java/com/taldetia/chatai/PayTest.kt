/*
 * Checks the WeChat pay callback screen and the pay helpers. WXPayEntryActivityTest puts a
 * recording listener on the WeChatManager instance, feeds PayResp answers with various error codes
 * to WXPayEntryActivity, and asserts both the recorded calls and that the screen finishes every
 * time. The listener is dropped after each test because the manager obtained through getInstance
 * outlives a single test. PayHelpersTest checks PayEntity's flags as its fields are filled in. It
 * also checks the installed tests for Alipay and WeChat, which turn true once the shadow package
 * manager resolves the Alipay scheme and knows the WeChat package.
 */
package com.taldetia.chatai

import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.content.pm.ResolveInfo
import android.net.Uri
import com.taldetia.chatai.callback.PayOnRespListener
import com.taldetia.chatai.pay.PayEntity
import com.taldetia.chatai.pay.PayUtils
import com.taldetia.chatai.wx.WeChatManager
import com.taldetia.chatai.wxapi.WXPayEntryActivity
import com.tencent.mm.opensdk.modelpay.PayResp
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

class WXPayEntryActivityTest : AppTest() {

    /**
     * Records each listener call in order as one string, such as "2 支付成功" for a success of type 2.
     */
    private val calls = mutableListOf<String>()
    private val listener = object : PayOnRespListener {
        override fun onSuccess(type: Int, s: String) { calls += "$type $s" }
        override fun onFail(s: String) { calls += "fail $s" }
        override fun onCancel(s: String) { calls += "cancel $s" }
    }

    /**
     * A getter, so every use asks getInstance again with the app and the WeChat app id.
     */
    private val weChat get() = WeChatManager.getInstance(app, BuildConfig.WX_APP_ID)

    /** WeChat's pay answer, handed to the callback screen as the SDK hands it over. */
    private fun paid(errCode: Int, errStr: String? = null) =
        Robolectric.buildActivity(WXPayEntryActivity::class.java).setup().get().apply {
            onResp(PayResp().also { it.errCode = errCode; it.errStr = errStr })
        }

    @After
    fun dropListener() = weChat.setOnRespListener(null)

    @Test
    fun paymentReachesTheListenerAndTheScreenCloses() {
        weChat.setOnRespListener(listener)
        // Code 0 reaches onSuccess with type 2 and the text 支付成功.
        assertTrue(paid(0).isFinishing)
        assertEquals(listOf("2 支付成功"), calls)
    }

    @Test
    fun failureAndCancelTextsAndNoListener() {
        weChat.setOnRespListener(listener)
        // Code -1 gives onFail with 支付失败, and code -2 gives onCancel with the answer's own errStr.
        assertTrue(paid(-1).isFinishing)
        assertTrue(paid(-2, "用户中途取消").isFinishing)
        assertEquals(listOf("fail 支付失败", "cancel 用户中途取消"), calls)

        weChat.setOnRespListener(null)
        // With no listener set, the screen still finishes after a success.
        assertTrue(paid(0).isFinishing)
    }
}

class PayHelpersTest : AppTest() {

    @Test
    fun payEntityChecksAndInstalledApps() {
        val pay = PayEntity()
        assertFalse(pay.isUnifyPay)
        pay.ysPayRequest = mapOf()
        // An empty map still counts as no unified pay; one entry is enough to turn it on.
        assertFalse(pay.isUnifyPay)
        pay.ysPayRequest = mapOf("tn" to "1")
        assertTrue(pay.isUnifyPay)
        pay.key = "k1"
        assertTrue(pay.isWxMiniPay)
        // A key alone makes it a mini-program pay, but enabling it also needs originalId and path.
        assertFalse(pay.isEnableMiniPay)
        pay.originalId = "gh_1"
        pay.path = "pages/pay"
        assertTrue(pay.isEnableMiniPay)
        // The key is added to the path as a query parameter.
        assertEquals("pages/pay?key=k1", pay.generatePayPath())

        assertFalse(PayUtils.isAliPayInstalled(app))
        assertFalse(PayUtils.isWXInstalled(app))
        val packages = shadowOf(app.packageManager)
        // Alipay counts as installed once an activity resolves its scheme intent, and WeChat once
        // its package is installed.
        packages.addResolveInfoForIntent(Intent(Intent.ACTION_VIEW, Uri.parse("alipays://platformapi/startApp")),
            ResolveInfo().apply { activityInfo = ActivityInfo().apply { packageName = "com.eg.android.AlipayGphone"; name = "Entry" } })
        packages.installPackage(PackageInfo().apply {
            packageName = "com.tencent.mm"
            applicationInfo = ApplicationInfo().apply { packageName = "com.tencent.mm"; enabled = true }
        })
        assertTrue(PayUtils.isAliPayInstalled(app))
        assertTrue(PayUtils.isWXInstalled(app))
    }
}
