/*
 * Exercises the main screen against AppTest's server. Logged out, the screen redirects to login,
 * switches between the template and mine fragments, and shows the update notice. The chat button
 * is gated on login, the profile is refetched on resume, and a token the server no longer knows
 * leaves the stored user untouched. Started intents sit in a queue on the activity's shadow, and
 * each nextStartedActivity call consumes one, so the assertions follow the order the screens were
 * started.
 */
package com.taldetia.chatai

import android.os.Looper
import android.view.View
import android.widget.ImageView
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.SPUtils
import com.taldetia.chatai.dialog.UpdateDialog
import com.taldetia.chatai.entity.User2Entity
import com.taldetia.chatai.ui.chat_ai.ChatAiAct
import com.taldetia.chatai.ui.login.LoginAct
import com.taldetia.chatai.ui.main.MainActivity
import com.taldetia.chatai.ui.mine.MineFragment
import com.taldetia.chatai.ui.template_list.TemplateListFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import okhttp3.MediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody

class MainActivityTest : AppTest() {

    /**
     * createdFromResId gives the resource the drawable came from, so a selected icon can be told
     * from an unselected one.
     */
    private fun MainActivity.icon(id: Int) = shadowOf(findViewById<ImageView>(id)!!.drawable).createdFromResId

    private fun MainActivity.tap(id: Int) = findViewById<View>(id)!!.performClick()

    /**
     * Reads the user_info JSON from SPUtils back into a User2Entity.
     */
    private fun storedUser() = GsonUtils.fromJson(SPUtils.getInstance().getString("user_info"), User2Entity::class.java)

    @Test
    fun homeTabsLoginChatResumeAndUpdate() {
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val main = controller.get()
        val started = shadowOf(main)

        // Logged out: the login screen opens on top; the template tab is shown first.
        assertEquals(LoginAct::class.java.name, started.nextStartedActivity.component!!.className)
        val fm = main.supportFragmentManager
        // The fragments are found by tags equal to their class names.
        val templates = fm.findFragmentByTag(TemplateListFragment::class.java.name)!!
        val mine = fm.findFragmentByTag(MineFragment::class.java.name)!!
        assertTrue(templates.isVisible && mine.isHidden)

        // The server's 1.1.0 is newer than the app's 1.0.0: the update notice opens.
        waitUntil { fm.fragments.any { it is UpdateDialog } }

        main.tap(R.id.aiv_mine)
        waitUntil { mine.isVisible && templates.isHidden }
        // The selected tab shows its plain icon and the other tab its _unselected one.
        assertEquals(R.mipmap.ic_tab_mine, main.icon(R.id.aiv_mine))
        assertEquals(R.mipmap.ic_tab_template_unselected, main.icon(R.id.atv_template_chat))
        main.tap(R.id.atv_template_chat)
        waitUntil { templates.isVisible && mine.isHidden }
        assertEquals(R.mipmap.ic_tab_mine_unselected, main.icon(R.id.aiv_mine))
        assertEquals(R.mipmap.ic_tab_template, main.icon(R.id.atv_template_chat))

        // The chat button needs a login.
        main.tap(R.id.aiv_chat_ai)
        // Not logged in yet, so the chat button opens the login screen instead of the chat.
        assertEquals(LoginAct::class.java.name, started.nextStartedActivity.component!!.className)
        val user = login()
        main.tap(R.id.aiv_chat_ai)
        assertEquals(ChatAiAct::class.java.name, started.nextStartedActivity.component!!.className)

        // Back from a screen on top, the profile is fetched again and stored.
        server.setHaveCount(user.token, 3)
        // Pausing and resuming stands in for coming back from a screen on top, which triggers the
        // profile refetch.
        controller.pause().resume()
        takeRequest("api/user/selectUserInfo") { it.getHeader("token") == user.token }
        waitUntil { storedUser().userVipLimitInfoDTO?.haveCount == 3 }
        // The token survives the overwrite with the refetched profile.
        assertEquals(user.token, storedUser().token)
    }

    @Test
    fun tokenUnknownToServerKeepsStoredUser() {
        // The server has dropped the user (e.g. the account was deleted elsewhere).
        val user = login()
        // Logs out with a plain client and closes the response, which leaves the app's stored user
        // unchanged.
        OkHttpClient().newCall(Request.Builder().url(server.apiUrl() + "api/user/logout").header("token", user.token!!)
            .post(RequestBody.create(MediaType.parse("application/json"), "{}")).build()).execute().close()

        Robolectric.buildActivity(MainActivity::class.java).setup()
        takeRequest("api/user/selectUserInfo") { it.getHeader("token") == user.token }
        // Answered 401 "请先登录": onError keeps the stored user as it was.
        waitUntil { ShadowLog.getLogsForTag("EasyHttp").any { it.msg.endsWith("请先登录") } }
        // Runs whatever the main looper still holds after the log line, so any callback of the
        // failed request has run before the comparison.
        shadowOf(Looper.getMainLooper()).idle()
        // User2Entity is compared by value, so every stored field must match the logged-in user.
        assertEquals(user, storedUser())
    }
}
