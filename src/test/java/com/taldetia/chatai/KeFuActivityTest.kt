/*
 * Drives the customer-service chat screen through Robolectric against AppTest's server. A message
 * is first posted straight to the server with the logged-in user's token, and only then is the
 * screen built, so its first load already holds that message. The test then checks the list, the
 * input box with its counter and clear button, and a new send. A second test logs the user out on
 * the server before sending, so the screen's error answer must end up as a toast.
 */
package com.taldetia.chatai

import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.taldetia.chatai.ui.kefu.KeFuActivity
import okhttp3.MediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.annotation.Config

/** A tall screen, so the form and every message row are laid out at once. */
@Config(qualifiers = "h1000dp")
class KeFuActivityTest : AppTest() {

    /** The message texts on screen, each with whether it is drawn as the user's own (sent) row. */
    private fun rows(kefu: KeFuActivity): List<Pair<String, Boolean>> {
        val rcv = kefu.findViewById<RecyclerView>(R.id.rcv)!!
        // A row counts as the user's own when it has no fl_operate view. Children without
        // atv_content are dropped, so a list holding only other views gives an empty result.
        return (0 until rcv.childCount).map { rcv.getChildAt(it) }.mapNotNull { row ->
            row.findViewById<TextView?>(R.id.atv_content)?.let { it.text.toString() to (row.findViewById<android.view.View?>(R.id.fl_operate) == null) }
        }
    }

    /**
     * Sends a JSON POST with a plain OkHttpClient, outside the app's own HTTP stack, so server
     * state can be set up before any screen exists; the whole body is read and returned as a
     * string.
     */
    private fun post(token: String, path: String, json: String) = OkHttpClient().newCall(
        Request.Builder().url(server.apiUrl() + path).header("token", token)
            .post(RequestBody.create(MediaType.parse("application/json"), json)).build()
    ).execute().body()!!.string()

    @Test
    fun listsMessagesAndSendsANewOne() {
        val user = login()
        post(user.token!!, "api/message/sendMsg", "{\"msg\":\"会员怎么开通？\"}")
        val kefu = Robolectric.buildActivity(KeFuActivity::class.java).setup().get()
        waitUntil { rows(kefu).isNotEmpty() }
        assertEquals(listOf("会员怎么开通？" to true), rows(kefu))

        val input = kefu.findViewById<EditText>(R.id.et_question)!!
        val count = kefu.findViewById<TextView>(R.id.atv_count)!!
        input.setText("草稿")
        // The counter shows typed characters against the 100 limit: "草稿" is two characters, which
        // gives 2/100.
        assertEquals("2/100", count.text.toString())
        kefu.findViewById<TextView>(R.id.atv_clear_et)!!.performClick()
        assertEquals("", input.text.toString())
        assertEquals("0/100", count.text.toString())

        // The surrounding spaces are stripped before sending, so the new row reads "怎么退款？" without
        // them.
        input.setText("  怎么退款？ ")
        kefu.findViewById<TextView>(R.id.atv_submit)!!.performClick()
        // Polls until the reloaded list holds both the seeded message and the new one.
        waitUntil { rows(kefu).size == 2 }
        assertEquals("发送成功", lastToast())
        assertEquals(listOf("会员怎么开通？" to true, "怎么退款？" to true), rows(kefu))
    }

    @Test
    fun anErrorAnswerReachesTheToast() {
        val user = login()
        post(user.token!!, "api/message/sendMsg", "{\"msg\":\"在吗？\"}")
        val kefu = Robolectric.buildActivity(KeFuActivity::class.java).setup().get()
        waitUntil { rows(kefu).isNotEmpty() }
        post(user.token!!, "api/user/logout", "{}")   // the account is then removed on the server
        kefu.findViewById<EditText>(R.id.et_question)!!.setText("还在吗？")
        kefu.findViewById<TextView>(R.id.atv_submit)!!.performClick()
        // The server's error text for the removed account is what the send handler shows.
        waitUntil { lastToast() == "请先登录" }
    }
}
