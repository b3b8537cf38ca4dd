/*
 * Tests the Mine tab as reached through MainActivity. The abstract base opens the tab, reopens it,
 * reads its texts and avatar, and taps entries of its five-item grid, returning the intent each
 * tap started. One test logs in and follows every entry to its screen. The other stores hand-built
 * users only on the device to check the name, VIP line and avatar rules. The tab reads the stored
 * user again only when it is shown anew, so every store must be followed by reopenMine before
 * asserting.
 */
package com.taldetia.chatai

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.SPUtils
import com.taldetia.chatai.dialog.VipConfirmDialog
import com.taldetia.chatai.entity.User2Entity
import com.taldetia.chatai.ui.kefu.KeFuActivity
import com.taldetia.chatai.ui.login.LoginAct
import com.taldetia.chatai.ui.main.MainActivity
import com.taldetia.chatai.ui.mine.MineFragment
import com.taldetia.chatai.ui.setting.AccountActivity
import com.taldetia.chatai.ui.web.WebViewActivity
import com.taldetia.chatai.util.UserInfoManager
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** The Mine tab as the user reaches it: MainActivity, then the 我的 tab button. */
abstract class MineTabTest : AppTest() {
    /**
     * Set by openMine; the other helpers fail on uninitialised properties if it has not run.
     */
    lateinit var main: MainActivity
    lateinit var mine: MineFragment

    fun openMine() {
        main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.findViewById<View>(R.id.aiv_mine)!!.performClick()
        // The fragment is found by a tag equal to its class name.
        mine = main.supportFragmentManager.findFragmentByTag(MineFragment::class.java.name) as MineFragment
        waitUntil { mine.isVisible }
        // Drops intents started while the screen launched, such as the login screen when logged
        // out, so a later nextStartedActivity gives only what a tap opened.
        shadowOf(main).clearNextStartedActivities()
    }

    /** Back to the template tab and again to the Mine tab, which reads the stored user afresh. */
    fun reopenMine() {
        main.findViewById<View>(R.id.atv_template_chat)!!.performClick()
        // Waiting for the hidden state makes sure the next tap really shows the tab again.
        waitUntil { mine.isHidden }
        main.findViewById<View>(R.id.aiv_mine)!!.performClick()
        waitUntil { mine.isVisible }
    }

    /**
     * requireView throws if the fragment's view has not been created.
     */
    fun text(id: Int) = mine.requireView().findViewById<TextView>(id)!!.text.toString()

    fun avatar() = shadowOf(mine.requireView().findViewById<ImageView>(R.id.aiv_havor)!!.drawable).createdFromResId

    fun tap(id: Int) = mine.requireView().findViewById<View>(id)!!.performClick()

    /** Taps the grid entry named [name] and gives the screen it opened. */
    fun tapGrid(name: String): android.content.Intent {
        val grid = mine.requireView().findViewById<RecyclerView>(R.id.rcv)!!
        // Waits until all five grid rows are laid out; single then throws when no row, or more
        // than one, has that name.
        waitUntil { grid.childCount == 5 }
        (0 until grid.childCount).map { grid.getChildAt(it) }
            .single { it.findViewById<TextView>(R.id.atv_content)!!.text == name }.performClick()
        return shadowOf(main).nextStartedActivity
    }
}

class MineFragmentTest : MineTabTest() {

    @Test
    fun mineShowsUserAndOpensItsScreens() {
        val user = login()
        openMine()
        assertEquals(user.nickName, text(R.id.atv_name))
        assertEquals("您暂时还不是会员", text(R.id.atv_tips))
        assertEquals(R.mipmap.head_1, avatar())

        tap(R.id.aiv_open_vip_notice)
        // The VIP notice is added to the fragment's child manager under the tag VipConfirmDialog.
        waitUntil { mine.childFragmentManager.findFragmentByTag("VipConfirmDialog") is VipConfirmDialog }

        assertEquals(KeFuActivity::class.java.name, tapGrid("在线客服").component!!.className)
        for ((name, url) in listOf(
            "使用教程" to "https://www.app-site.example/h5/useHelp.html",
            "隐私政策" to "https://www.app-site.example/h5/privacy.html",
            "用户协议" to "https://www.app-site.example/h5/userAgreement.html",
            "关于我们" to "https://www.app-site.example/h5/app.html",
        )) {
            val page = tapGrid(name)
            assertEquals(WebViewActivity::class.java.name, page.component!!.className)
            // Each web page gets both its grid name as the title extra and its page address as the
            // url extra.
            assertEquals(name to url, page.getStringExtra("title") to page.getStringExtra("url"))
        }

        tap(R.id.aiv_more)
        assertEquals(AccountActivity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)
    }
}

class MineFragmentRulesTest : MineTabTest() {

    /** A user kept only on the device (the server does not know its token, so it is not refreshed). */
    private fun store(user: User2Entity) {
        // The token is replaced by one the server does not know, so no refresh overwrites the
        // hand-built user. reloadUserInfo makes UserInfoManager read the stored JSON again.
        SPUtils.getInstance().put("user_info", GsonUtils.toJson(user.copy(token = "local-only")))
        UserInfoManager.reloadUserInfo()
    }

    @Test
    fun nameVipLineAvatarAndLoggedOutEntries() {
        // Logged out: placeholder name and robot avatar; customer service and "more" ask for a login.
        openMine()
        assertEquals("未登录", text(R.id.atv_name))
        assertEquals("您暂时还不是会员", text(R.id.atv_tips))
        assertEquals(R.mipmap.ic_rob_round, avatar())
        // Logged out, the customer-service entry leads to login instead.
        assertEquals(LoginAct::class.java.name, tapGrid("在线客服").component!!.className)
        tap(R.id.aiv_more)
        assertEquals(LoginAct::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)

        // No nickname: the phone; a member: the end date and no VIP notice; a head key: its avatar.
        val vip = User2Entity.UserVipLimitInfoDTO(vip = true, endDate = "2030-01-31")
        // The empty nickname makes the name fall back to the phone, and head key 4 picks head_4.
        store(User2Entity(nickName = "", phone = "13800000000", head = "4", userVipLimitInfoDTO = vip))
        reopenMine()
        assertEquals("13800000000", text(R.id.atv_name))
        // For a member, the line shows the end date followed by 到期.
        assertEquals("2030-01-31到期", text(R.id.atv_tips))
        assertEquals(View.GONE, mine.requireView().findViewById<View>(R.id.aiv_open_vip_notice)!!.visibility)
        assertEquals(R.mipmap.head_4, avatar())

        // An unknown head key: the default avatar; a URL: loaded from there.
        store(User2Entity(nickName = "小明", head = "unknown"))
        reopenMine()
        assertEquals("小明", text(R.id.atv_name))
        // A head key with no matching picture falls back to head_1.
        assertEquals(R.mipmap.head_1, avatar())
        store(User2Entity(nickName = "小明", head = server.apiUrl() + "download/head.png"))
        reopenMine()
        // The avatar request reaching the test server shows the head was loaded from its URL.
        takeRequest("download/head.png")
    }
}
