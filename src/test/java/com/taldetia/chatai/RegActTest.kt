/*
 * Drives registration from the login screen under Robolectric. The login screen starts RegAct for
 * a result, and the test taps submit once for each validation, in the order RegAct checks them. It
 * then completes the form and checks that the OK result closes both screens and that the user is
 * stored in SPUtils with a token the server knows. Finally it checks that a later MainActivity
 * request sends that token.
 */
package com.taldetia.chatai

import android.app.Activity
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.SPUtils
import com.taldetia.chatai.entity.User2Entity
import com.taldetia.chatai.ui.login.LoginAct
import com.taldetia.chatai.ui.login.RegAct
import com.taldetia.chatai.ui.main.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

class RegActTest : AppTest() {

    @Test
    fun registerFromLoginChecksInOrderThenStoresUserAndToken() {
        // The login screen's 注册账号 link opens RegAct for request 1111.
        val login = Robolectric.buildActivity(LoginAct::class.java).setup().get()
        login.findViewById<View>(R.id.atv_jump_reg)!!.performClick()
        val started = shadowOf(login).nextStartedActivityForResult
        assertEquals(1111, started.requestCode)
        val reg = Robolectric.buildActivity(RegAct::class.java, started.intent).setup().get()
        fun type(id: Int, text: String) = reg.findViewById<EditText>(id)!!.setText(text)
        val submit = reg.findViewById<View>(R.id.layout_submit)!!
        // Varies between runs because it uses the nanosecond clock. The remainder is not
        // zero-padded, so a small value such as 4567 gives 1384567 rather than eight digits after
        // 138.
        val phone = "138" + System.nanoTime() % 100_000_000

        // Each check in turn refuses with its toast until its field is filled in.
        val steps = listOf<Pair<String, () -> Unit>>(
            "请输入手机号" to { type(R.id.et_phone, phone) },
            "请输入密码" to { type(R.id.et_pwd, "secret1") },
            "请重复密码" to { type(R.id.et_pwd_again, "secret2") },
            "两次密码不一致" to { type(R.id.et_pwd_again, "secret1") },
            "请签署隐私协议" to { reg.findViewById<CheckBox>(R.id.private_checkbox)!!.performClick() },
        )
        // Each submit must show the toast for the first check that still fails, and fill() runs
        // only after the assertion, so the next submit reaches the next check. Typing secret2 and
        // then secret1 makes the mismatch check fire before the agreement check does.
        for ((toast, fill) in steps) {
            submit.performClick()
            assertEquals(toast, lastToast())
            assertFalse(reg.isFinishing)
            fill()
        }

        submit.performClick()
        // The test polls rather than asserting at once, because RegAct finishes after the
        // registration call and not within the click.
        waitUntil { reg.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(reg).resultCode)
        // Handed back to the login screen, that result closes it too.
        shadowOf(login).receiveResult(started.intent, Activity.RESULT_OK, null)
        assertTrue(login.isFinishing)
        val stored = GsonUtils.fromJson(SPUtils.getInstance().getString("user_info"), User2Entity::class.java)
        assertEquals(phone, stored.phone)
        // The saved id must equal the id the server holds for the saved token, so the stored
        // session matches the server's record.
        assertEquals(server.user(stored.token)!!.get("id").asLong, stored.id)
        // Later requests carry the token.
        Robolectric.buildActivity(MainActivity::class.java).setup()
        takeRequest("api/user/selectUserInfo") { it.getHeader("token") == stored.token }
    }
}
