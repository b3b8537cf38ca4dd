/*
 * Runs Robolectric tests of the AI chat screen. They cover typed and quick questions, answers
 * arriving over the WebSocket, the remaining-count header, the stored history in CHAT_HIS_ENTITY,
 * copy, delete, clear and reconnection after a drop. The top-level helpers open a chat screen once
 * its socket is connected, and lay the RecyclerView out tall enough that child index equals row
 * index. Other helpers read a row's text and tell whether its operation bar shows, which the tests
 * use as the sign that an answer has finished.
 */
package com.taldetia.chatai

import android.Manifest
import android.app.Activity
import android.content.ClipboardManager
import android.os.Parcel
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.GsonUtils
import com.taldetia.chatai.entity.ChatHisEntity
import com.taldetia.chatai.greendao.DBManager
import com.taldetia.chatai.ui.chat_ai.ChatAiAct
import com.taldetia.chatai.websocket.WebSocketHelper
import com.taldetia.chatai.websocket.WebSocketManager
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowToast
import kotlin.concurrent.thread

/** Grants storage (the chat screens load their history only then), starts [cls] and waits for its WebSocket. */
fun <T : Activity> AppTest.openChat(cls: Class<T>, intent: android.content.Intent? = null): ActivityController<T> {
    // Permissions are granted before setup because the history is read during start-up.
    shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
    val screen = Robolectric.buildActivity(cls, intent).setup()
    // Answers arrive over this socket, so the tests wait for the connection before sending
    // anything.
    waitUntil { WebSocketManager.instance.isConnect() }
    return screen
}

/** The list laid out as on a tall screen: its rows (header excluded when [header] is set). */
fun RecyclerView.rows(header: Boolean = false): List<View> {
    // 1080 by 40000 pixels gives room for every row, so none is left unlaid or recycled and
    // getChildAt(i) is row i.
    measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(40000, View.MeasureSpec.EXACTLY))
    layout(0, 0, 1080, 40000)
    // With header set, the first child, which holds the count and the quick questions, is dropped.
    return (0 until childCount).map { getChildAt(it) }.drop(if (header) 1 else 0)
}

fun View.text(id: Int) = findViewById<TextView>(id)!!.text.toString()

fun <V : View> Activity.find(id: Int): V = findViewById<V>(id)!!

/**
 * A row without fl_operate counts as having no bar, because the safe call turns a missing view
 * into false.
 */
fun View.hasBar() = findViewById<View>(R.id.fl_operate)?.visibility == View.VISIBLE

class ChatAiActTest : AppTest() {

    @Test
    fun typedQuestionIsAnsweredCountedAndShownAgain() {
        val user = login()
        val screen = openChat(ChatAiAct::class.java)
        val act = screen.get()
        val list = act.find<RecyclerView>(R.id.rcv_chat)
        // Row 0 is the header; a freshly signed-in user's count shows as 10.
        assertEquals("今日剩余问答次数 (10)", list.rows()[0].text(R.id.atv_count))

        // The surrounding spaces are not in the expected texts below, so the question is trimmed
        // before it is shown and sent.
        act.find<EditText>(R.id.aet_content).setText(" 你好 ")
        act.find<View>(R.id.aiv_send).performClick()
        waitUntil { list.rows(true).lastOrNull()?.hasBar() == true }

        val texts = list.rows(true).map { it.text(R.id.atv_content) }
        // The list holds the question and then the server's answer, which is built from the
        // question.
        assertEquals(listOf("你好", "关于「你好」：示例回答。"), texts)
        assertEquals("今日剩余问答次数 (9)", list.rows()[0].text(R.id.atv_count))
        // The socket message carries the question, type 1 and the user's id as a string; the map
        // is parsed from the last message the server received.
        assertEquals(mapOf("question" to "你好", "type" to "1", "userId" to user.id.toString()),
            GsonUtils.fromJson(server.wsMessages().last(), Map::class.java))
        // The question and the answer are stored as two rows.
        assertEquals(2L, DBManager.getDbManager().daoSession.chatHisEntityDao.count())

        // After the screen is destroyed, the reopened screen shows the same rows, which can only
        // come from the database.
        screen.pause().stop().destroy()
        val again = openChat(ChatAiAct::class.java).get().find<RecyclerView>(R.id.rcv_chat)
        assertEquals(texts, again.rows(true).map { it.text(R.id.atv_content) })
    }
}

class ChatAiActRulesTest : AppTest() {

    @Test
    fun quickQuestionCopyDeleteAndClear() {
        login()
        val act = openChat(ChatAiAct::class.java).get()
        val list = act.find<RecyclerView>(R.id.rcv_chat)
        val input = act.find<EditText>(R.id.aet_content)
        val send = act.find<View>(R.id.aiv_send)
        val clear = act.find<View>(R.id.atv_right)
        val dao = DBManager.getDbManager().daoSession.chatHisEntityDao
        // Gives each row's content text, with the header excluded.
        fun texts() = list.rows(true).map { it.text(R.id.atv_content) }

        // Blank input is refused.
        input.setText("   ")
        send.performClick()
        assertEquals("还没有输入问题哦", lastToast())

        // "More" reveals the third group; a quick question is typed out locally, nothing is sent.
        val header = list.rows()[0]
        // The header holds the quick-question groups, and the load-more view makes the third group
        // visible.
        header.findViewById<View>(R.id.atv_load_more_quick_question)!!.performClick()
        assertEquals(View.VISIBLE, header.findViewById<View>(R.id.qqv_3)!!.visibility)
        // The number of socket messages is noted now, so the end of the step can show that none
        // was added.
        val sent = server.wsMessages().size
        // Taps the third item of the second group. Its question and answer are produced on the
        // device.
        header.findViewById<View>(R.id.qqv_2)!!.findViewById<RecyclerView>(R.id.rcv)!!.getChildAt(2).performClick()

        // While it types, sending and clearing are refused.
        input.setText("再问")
        send.performClick()
        // Sending is refused while the local answer is still being typed out, and clearing is
        // refused just after.
        assertEquals("正在生成中，稍候再试", lastToast())
        clear.performClick()
        assertEquals("正在操作，请稍后操作", lastToast())
        // The answer is complete once its row shows the operation bar.
        waitUntil { list.rows(true).last().hasBar() }
        assertEquals(listOf("三体人存在吗", "三体人存在吗xxx"), texts())
        assertEquals(sent, server.wsMessages().size)

        // A typed question next: its rows are appended and stored, the earlier ones not again.
        send.performClick()
        waitUntil { list.rows(true).size == 4 && list.rows(true).last().hasBar() }
        // The quick question's two rows plus the new question and answer give 4.
        assertEquals(4L, dao.count())

        // Copy, then delete one answer (from the screen and the database), then clear all.
        list.rows(true)[1].findViewById<View>(R.id.fl_copy)!!.performClick()
        assertEquals("复制成功", lastToast())
        assertEquals("三体人存在吗xxx", app.getSystemService(ClipboardManager::class.java)!!.primaryClip!!.getItemAt(0).text)
        list.rows(true)[1].findViewById<View>(R.id.fl_delete)!!.performClick()
        // Deleting removes only row 1, and the table drops from four rows to three.
        assertEquals(listOf("三体人存在吗", "再问", "关于「再问」：示例回答。"), texts())
        assertEquals(3L, dao.count())
        clear.performClick()
        assertEquals(emptyList<String>(), texts())
        // Clear empties both the list and the table.
        assertEquals(0L, dao.count())
    }

    @Test
    fun answerMessageRules() {
        val user = login()
        val act = openChat(ChatAiAct::class.java).get()
        val list = act.find<RecyclerView>(R.id.rcv_chat)
        val input = act.find<EditText>(R.id.aet_content)
        val send = act.find<View>(R.id.aiv_send)
        val dao = DBManager.getDbManager().daoSession.chatHisEntityDao

        // Receipt, chunks and end as the socket hands them over: a chunk of another question is
        // dropped, the count shows, and the answer is stored.
        fun msg(type: String, id: String, text: String) = WebSocketHelper.onMessage(
            """{"code":"200","type":"1","questionType":"$type","questionId":"$id","context":"$text","haveCount":5}""")
        msg("0", "q1", "")
        msg("1", "q1", "甲")
        // This chunk's questionId differs from the one given in the receipt, so its text is left
        // out of the answer.
        msg("1", "q0", "乙")
        msg("1", "q1", "丙")
        msg("2", "q1", "")
        waitUntil { list.rows(true).last().hasBar() }
        assertEquals("甲丙", list.rows(true).last().text(R.id.atv_content))
        // haveCount from the messages replaces the header's count.
        assertEquals("今日剩余问答次数 (5)", list.rows()[0].text(R.id.atv_count))
        assertEquals(listOf("甲丙"), dao.loadAll().map { it.content })

        // A stored answer handed on as a Parcelable keeps its time.
        val stored = dao.loadAll().single()
        val parcel = Parcel.obtain().apply { writeParcelable(stored, 0); setDataPosition(0) }
        // Writes the entity to a Parcel and reads it back; time must come out as the same Long.
        assertEquals(stored.time, parcel.readParcelable<ChatHisEntity>(ChatHisEntity::class.java.classLoader)!!.time as Long?)

        // Count used up: code 400, a toast, nothing stored, and clear works.
        server.setHaveCount(user.token, 0)
        input.setText("你好")
        send.performClick()
        waitUntil { lastToast() == "次数已用完" }
        // Still only the one answer stored earlier.
        assertEquals(1L, dao.count())
        act.find<View>(R.id.atv_right).performClick()
        // Clear is accepted, so the rejected question left nothing pending.
        assertEquals(0, list.rows(true).size)

        // A receipt, then an error code: the answer is over, so clear is not refused.
        msg("0", "q2", "")
        // An error code following the receipt ends that question.
        WebSocketHelper.onMessage("""{"code":"500","type":"1","questionType":"","questionId":"q2","context":"","haveCount":5}""")
        act.find<View>(R.id.atv_right).performClick()
        assertEquals(0, list.rows(true).size)

        // A message that can't be read ends the pending question with a toast (read before the
        // main thread runs anything else); the next question may be sent.
        input.setText("再问")
        send.performClick()
        // Unreadable text is handed to the same handler right after the send.
        WebSocketHelper.onMessage("not an answer")
        // Reads the latest toast's own view directly, without lastToast's idle.
        assertEquals("出错了", ShadowToast.getLatestToast()!!.view!!.findViewById<TextView>(android.R.id.message)!!.text.toString())
        input.setText("三问")
        send.performClick()
        // The third question reaching the server shows that the failed one no longer blocks
        // sending.
        waitUntil { server.wsMessages().last().contains("三问") }
    }

    @Test
    fun aDropAfterEarlierRecoveriesIsStillRetried() {
        login()
        val manager = WebSocketManager.instance
        // Six drops earlier in this session, each retried and recovered; then the screen connects.
        WebSocketManager::class.java.getDeclaredField("connectNum").apply { isAccessible = true }.setInt(manager, 6)
        openChat(ChatAiAct::class.java)

        // The connection drops again, and the manager retries it as its listener does on a failure.
        manager.close()
        // reconnect runs on its own thread so that waitUntil can keep pumping the main looper. The
        // longer limit leaves time for the retry.
        thread { manager.reconnect() }
        waitUntil(15_000) { manager.isConnect() }
    }
}
