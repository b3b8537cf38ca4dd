/*
 * Shows the update and VIP notice dialogs on a bare AppCompatActivity host and checks their texts,
 * theme and what each button opens. shown waits until the dialog's binding exists, meaning its
 * view was created, before anything touches it, and closed waits until the dialog has left the
 * fragment manager. Started intents are read from the host's shadow, so a null after a cancel
 * means nothing was started.
 */
package com.taldetia.chatai

import android.content.Intent
import android.util.TypedValue
import androidx.appcompat.app.AppCompatActivity
import com.blankj.utilcode.util.SPUtils
import com.taldetia.chatai.base.BaseDialog
import com.taldetia.chatai.dialog.UpdateDialog
import com.taldetia.chatai.dialog.VipConfirmDialog
import com.taldetia.chatai.entity.UpdateEntity
import com.taldetia.chatai.ui.kefu.KeFuActivity
import com.taldetia.chatai.ui.login.LoginAct
import com.taldetia.chatai.ui.setting.AccountActivity
import com.taldetia.chatai.util.UserInfoManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

class NoticeDialogsTest : AppTest() {

    /**
     * Built lazily, on first use inside a test.
     */
    private val host by lazy { Robolectric.buildActivity(AppCompatActivity::class.java).setup().get() }

    private fun <D : BaseDialog<*, *>> shown(dialog: D, tag: String): D {
        dialog.show(host.supportFragmentManager, tag)
        waitUntil { dialog.binding != null }
        return dialog
    }

    private fun closed(dialog: BaseDialog<*, *>) = waitUntil { !dialog.isAdded }

    @Test
    fun updateNoticeShowsTheVersionAndCommitOpensTheDownload() {
        val update = UpdateEntity(1, "1.1.0", "新版本 1.1.0：修复问题，体验更流畅。", server.apiUrl() + "download/app-1.1.0.apk")
        // as MainActivity shows it
        fun notice() = shown(UpdateDialog().apply { updateEntity = update }, AccountActivity::class.java.simpleName)

        val dialog = notice()
        // The title puts the version after 发现新版本.
        assertEquals("发现新版本 1.1.0", dialog.binding.tvTitle.text.toString())
        assertEquals(update.content, dialog.binding.tvContent.text.toString())
        // BaseDialog's theme (custom_dialog) styles the window.
        val background = TypedValue().also { dialog.dialog!!.context.theme.resolveAttribute(android.R.attr.windowBackground, it, true) }
        // The window background is resolved through the dialog's own theme, so it must come from
        // custom_dialog.
        assertEquals(R.color.background_window, background.resourceId)
        dialog.binding.tvCommit.performClick()
        val download = shadowOf(host).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, download.action)
        // Commit opens the download URL with ACTION_VIEW.
        assertEquals(update.url, download.dataString)
        closed(dialog)

        // A fresh dialog is shown for the cancel path, since the first one was dismissed.
        val again = notice()
        again.binding.tvCancel.performClick()
        closed(again)
        // Cancel closes the notice and starts nothing.
        assertNull(shadowOf(host).nextStartedActivity)
    }

    @Test
    fun vipNoticeCommitOpensCustomerServiceOrLogin() {
        // Logged in, so commit later leads to customer service.
        login()
        val cancelled = shown(VipConfirmDialog(), "VipConfirmDialog")
        assertEquals("开通会员", cancelled.binding.tvTitle.text.toString())
        assertEquals("开通会员可不限次数使用AI问答与全部模板，请联系在线客服办理。", cancelled.binding.tvContent.text.toString())
        cancelled.binding.tvCancel.performClick()
        closed(cancelled)
        assertNull(shadowOf(host).nextStartedActivity)

        val committed = shown(VipConfirmDialog(), "VipConfirmDialog")
        committed.binding.tvCommit.performClick()
        closed(committed)
        assertEquals(KeFuActivity::class.java.name, shadowOf(host).nextStartedActivity.component!!.className)

        // An empty stored user, once reloaded, makes commit send the user to login.
        SPUtils.getInstance().put("user_info", "{}")
        UserInfoManager.reloadUserInfo()
        shown(VipConfirmDialog(), "VipConfirmDialog").binding.tvCommit.performClick()
        assertEquals(LoginAct::class.java.name, shadowOf(host).nextStartedActivity.component!!.className)
    }
}
