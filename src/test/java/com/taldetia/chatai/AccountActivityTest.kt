/*
 * Runs Robolectric tests of the account screen against the local test server. Each test signs in
 * through AppTest.login and launches AccountActivity. It then drives the dialogs by clicking their
 * bound views and checks the screen, the server's stored user, the locally stored user and the
 * request count. The open helper clicks a row and pumps the main looper until the expected dialog
 * fragment appears under its tag.
 */
package com.taldetia.chatai

import android.os.Looper
import android.widget.ImageView
import android.widget.TextView
import com.blankj.utilcode.util.SPUtils
import com.taldetia.chatai.dialog.ConfirmDialog
import com.taldetia.chatai.dialog.HeadImageDialog
import com.taldetia.chatai.dialog.NickNameDialog
import com.taldetia.chatai.dialog.SexDialog
import com.taldetia.chatai.ui.kefu.KeFuActivity
import com.taldetia.chatai.ui.main.MainActivity
import com.taldetia.chatai.ui.setting.AccountActivity
import com.taldetia.chatai.util.UserInfoManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import java.util.concurrent.TimeUnit

class AccountActivityTest : AppTest() {

    /**
     * setup runs the activity through create, start and resume, so its views and first requests
     * are in place.
     */
    private fun launch() = Robolectric.buildActivity(AccountActivity::class.java).setup().get()

    private fun text(account: AccountActivity, id: Int) = account.findViewById<TextView>(id)!!.text.toString()

    /** Taps a row and returns the dialog it opened. */
    private inline fun <reified T> open(account: AccountActivity, row: Int, tag: String = "AccountActivity"): T {
        account.findViewById<android.view.View>(row)!!.performClick()
        waitUntil { account.supportFragmentManager.findFragmentByTag(tag) is T }
        return account.supportFragmentManager.findFragmentByTag(tag) as T
    }

    /**
     * The server is shared by every test in the JVM, so this is a running total. Tests compare it
     * with a value taken earlier rather than with a fixed number.
     */
    private val requests get() = server.mockWebServer().requestCount

    @Test
    fun showsTheUserAndTheDialogsChangeIt() {
        val user = login()
        val account = launch()
        assertEquals(user.uuid, text(account, R.id.tv_id))
        assertEquals("微信用户", text(account, R.id.tv_nike_name))
        assertEquals("未设置", text(account, R.id.tv_sex))

        val nick = open<NickNameDialog>(account, R.id.rl_nick_name)
        nick.binding.etNickName.setText("小明")
        nick.binding.tvCommit.performClick()
        // Waiting is needed because the new name reaches the screen only after the server's answer
        // returns.
        waitUntil { text(account, R.id.tv_nike_name) == "小明" }

        val sex = open<SexDialog>(account, R.id.rl_sex)
        sex.binding.tvWomen.performClick()
        sex.binding.tvCommit.performClick()
        waitUntil { text(account, R.id.tv_sex) == "女" }

        val head = open<HeadImageDialog>(account, R.id.rl_select)
        head.binding.image3.performClick()
        head.binding.commit.performClick()
        waitUntil { !head.isAdded }
        // Choosing the third avatar shows the head_3 resource on the screen.
        assertEquals(R.mipmap.head_3, shadowOf(account.findViewById<ImageView>(R.id.image_head)!!.drawable).createdFromResId)

        val stored = server.user(user.token)!!
        // The server keeps gender and head as strings, while the local user holds gender as an
        // Int. Picking women therefore yields "2" on the server and 2 locally, and avatar three
        // yields "3".
        assertEquals(listOf("小明", "2", "3"), listOf("nickName", "gender", "head").map { stored.get(it).asString })
        assertEquals(listOf("小明", 2, "3"), UserInfoManager.getUserInfo().let { listOf(it.nickName, it.gender, it.head) })
    }

    @Test
    fun logOutAndAccountDeletionClearTheStoredUser() {
        val kept = login()
        var account = launch()
        val logOut = open<ConfirmDialog>(account, R.id.tv_login_out, "ConfirmDialogloginOUt")
        assertEquals("确定退出登录吗？", logOut.binding.tvMessage.text.toString())
        logOut.binding.tvCommit.performClick()
        // Log-out finishes the screen at once, without waiting on the server, and the server still
        // keeps the user afterwards.
        assertTrue(account.isFinishing)
        assertEquals("{}", SPUtils.getInstance().getString("user_info"))
        assertFalse(UserInfoManager.isLogin())
        assertNotNull(server.user(kept.token))
        // The home screen's next profile request no longer signs in as the old user.
        while (server.mockWebServer().takeRequest(0, TimeUnit.SECONDS) != null) Unit
        Robolectric.buildActivity(MainActivity::class.java).setup()
        // The header is sent but empty, so the old token no longer goes out after log-out.
        assertEquals("", takeRequest("api/user/selectUserInfo").getHeader("token"))

        val removed = login()
        account = launch()
        val delete = open<ConfirmDialog>(account, R.id.rl_remove, "ConfirmDialoglogoff")
        assertEquals("确定注销账号吗？", delete.binding.tvMessage.text.toString())
        delete.binding.tvCommit.performClick()
        // Deletion has to be waited for because the screen finishes only once the server has
        // answered. The assertNull then shows that the server removed that user.
        waitUntil { account.isFinishing }
        assertEquals("{}", SPUtils.getInstance().getString("user_info"))
        assertFalse(UserInfoManager.isLogin())
        assertNull(server.user(removed.token))
    }

    @Test
    fun unfinishedInputIsRefusedWithoutARequest() {
        login()
        // The KeFu screen sends one request for its message list when it starts; sent is the total
        // once that request has arrived.
        val sent = requests + 1   // the message list
        val kefu = Robolectric.buildActivity(KeFuActivity::class.java).setup().get()
        waitUntil { requests == sent }
        kefu.findViewById<TextView>(R.id.atv_submit)!!.performClick()
        assertEquals("请输入您的问题", lastToast())

        val account = launch()
        val nick = open<NickNameDialog>(account, R.id.rl_nick_name)
        nick.binding.tvCommit.performClick()
        // The dialog staying added shows that the empty commit was refused and the dialog was not
        // closed.
        assertTrue(nick.isAdded)
        // image_sex and image_select open the same dialogs that the rl_sex and rl_select rows
        // open.
        val sex = open<SexDialog>(account, R.id.image_sex)
        sex.binding.tvCommit.performClick()
        assertTrue(sex.isAdded)
        val head = open<HeadImageDialog>(account, R.id.image_select)
        head.binding.commit.performClick()
        // Unlike the nickname and sex dialogs, the avatar dialog closes on an empty commit, yet it
        // still sends nothing.
        waitUntil { !head.isAdded }
        // An unchanged request count proves that none of the refused inputs reached the server.
        assertEquals(sent, requests)
        assertEquals("未设置", text(account, R.id.tv_sex))
    }

    @Test
    fun aNickNameBeingTypedSurvivesRecreation() {
        login()
        val screen = Robolectric.buildActivity(AccountActivity::class.java).setup()
        open<NickNameDialog>(screen.get(), R.id.rl_nick_name).binding.etNickName.setText("小红")
        // recreate destroys and rebuilds the activity, which restores the dialog fragment under
        // the same tag. The idle lets the restored dialog finish its views before the text is
        // read.
        screen.recreate()
        shadowOf(Looper.getMainLooper()).idle()
        val restored = screen.get().supportFragmentManager.findFragmentByTag("AccountActivity") as NickNameDialog
        assertEquals("小红", restored.binding.etNickName.text.toString())
    }
}
