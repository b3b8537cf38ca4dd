/*
 * Exercises the template detail screen. openTemplate hands TempDetailAct a copy of a TemplateBean
 * whose parameter objects are copied too, so changes made on screen do not reach the shared
 * constants. paramRows reads each parameter row back as text. The first class answers one music
 * template and checks both the websocket message built from the chosen values and the answer row.
 * The second class walks the refusal order, the lock while an answer is being made, newest-first
 * history for each template, and clearing that history from list and database.
 */
package com.taldetia.chatai

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.GsonUtils
import com.taldetia.chatai.bean.TemplateBean
import com.taldetia.chatai.constants.TemplateConstants
import com.taldetia.chatai.greendao.DBManager
import com.taldetia.chatai.ui.template_detail.TempDetailAct
import org.junit.Assert.assertEquals
import org.junit.Test

/** The screen for a template, given a copy of it as a parcelled intent would give one. */
fun AppTest.openTemplate(bean: TemplateBean) = openChat(TempDetailAct::class.java,
    Intent(app, TempDetailAct::class.java).putExtra("bean", bean.copy(paramBeanList = bean.paramBeanList.map { it.copy() })))

/** Each parameter row as "name:value", tags joined with "|". */
fun ViewGroup.paramRows() = (0 until childCount).map { getChildAt(it) }.map { row ->
    val tags = row.findViewById<ViewGroup>(R.id.flowlayout)
    // A row with a flowlayout gives its tag texts joined by "|". A row without one gives its
    // et_content text, e.g. "长度:较短|中等|较长" versus "参考歌手:陈奕迅".
    row.text(R.id.atv_tag_name) + ":" +
        (tags?.let { (0 until it.childCount).joinToString("|") { i -> (it.getChildAt(i) as TextView).text } } ?: row.text(R.id.et_content))
}

class TempDetailActTest : AppTest() {

    @Test
    fun templateQuestionIsSentWithItsValuesAndAnsweredOnTop() {
        val user = login()
        val act = openTemplate(TemplateConstants.musicDataList[0]).get()
        val params = act.find<ViewGroup>(R.id.ll_params)
        assertEquals("歌曲", act.find<TextView>(R.id.atv_center).text.toString())
        // Before any pick, the tag row lists all three choices, and the text rows show their
        // prefilled values.
        assertEquals(listOf("风格:悲伤", "长度:较短|中等|较长", "参考歌手:陈奕迅"), params.paramRows())

        act.find<EditText>(R.id.et_question).setText("春天")
        // The counter is the character count out of 100: the two characters of 春天 give 2/100.
        assertEquals("2/100", act.find<TextView>(R.id.atv_count).text.toString())
        (params.getChildAt(1).findViewById<ViewGroup>(R.id.flowlayout)!!).getChildAt(2).performClick()
        act.find<View>(R.id.atv_submit).performClick()

        val list = act.find<RecyclerView>(R.id.rcv)
        // Polls until the first row reports hasBar, and only then reads the sent message and the
        // answer.
        waitUntil { list.rows().firstOrNull()?.hasBar() == true }
        // Map equality needs the JSON to carry type and userId as strings. Gson reads a bare
        // number into a Map as a Double, e.g. 17.0, which would not equal "17".
        assertEquals(mapOf("type" to "17", "style" to "悲伤", "len" to "较长", "refer " to "陈奕迅", "question" to "春天", "userId" to user.id.toString()),
            GsonUtils.fromJson(server.wsMessages().last(), Map::class.java))
        // The answer text repeats the question and each key:value pair, so it also shows which
        // values the server received.
        assertEquals(listOf("关于「春天」：（style:悲伤，len:较长，refer :陈奕迅）示例回答。"), list.rows().map { it.text(R.id.atv_content) })
    }
}

class TempDetailActRulesTest : AppTest() {

    @Test
    fun refusalsHistoryAndClear() {
        login()
        // The controller is kept so that this screen can be torn down before the template is
        // reopened.
        val screen = openTemplate(TemplateConstants.fontDataList[0])
        val act = screen.get()
        val question = act.find<EditText>(R.id.et_question)
        val submit = act.find<View>(R.id.atv_submit)
        val params = act.find<ViewGroup>(R.id.ll_params)
        val list = act.find<RecyclerView>(R.id.rcv)
        fun texts(rcv: RecyclerView) = rcv.rows().map { it.text(R.id.atv_content) }

        // The counter follows the text; clear empties it.
        question.setText("abc")
        // "abc" is three characters, giving 3/100.
        assertEquals("3/100", act.find<TextView>(R.id.atv_count).text.toString())
        act.find<View>(R.id.atv_clear_et).performClick()
        assertEquals("", question.text.toString())
        assertEquals("0/100", act.find<TextView>(R.id.atv_count).text.toString())

        // Refused in turn: no question, each unfinished parameter, then a question while answering.
        submit.performClick()
        // An empty question is refused before any parameter is looked at.
        assertEquals("请输入你的问题", lastToast())
        question.setText("周报")
        submit.performClick()
        // Parameters are checked in row order: the scene text row first, then the length tag row.
        assertEquals("请完善场景信息", lastToast())
        params.getChildAt(0).findViewById<EditText>(R.id.et_content)!!.setText("工作")
        submit.performClick()
        assertEquals("请完善长度信息", lastToast())
        // Picks the first length tag, 较短, which both answers below report as len.
        params.getChildAt(1).findViewById<ViewGroup>(R.id.flowlayout)!!.getChildAt(0).performClick()
        // With every field filled, this submit goes through and starts the answer for 周报.
        submit.performClick()
        question.setText("月报")
        submit.performClick()
        // While that answer is still being made, a new question is refused; 月报 stays typed for the
        // next submit.
        assertEquals("正在生成中，稍候再试", lastToast())
        waitUntil { list.rows().firstOrNull()?.hasBar() == true }

        // The next answer goes on top; reopened, the template's history comes newest first.
        submit.performClick()
        // After the first answer is done, resubmitting sends 月报. There must then be two rows, with
        // the new one at index 0.
        waitUntil { list.rows().size == 2 && list.rows()[0].hasBar() }
        val answers = listOf("关于「月报」：（scene:工作，len:较短）示例回答。", "关于「周报」：（scene:工作，len:较短）示例回答。")
        assertEquals(answers, texts(list))
        // Destroying the first screen means the list shown on reopening can only come from stored
        // history.
        screen.pause().stop().destroy()
        val again = openTemplate(TemplateConstants.fontDataList[0]).get()
        assertEquals(answers, texts(again.find(R.id.rcv)))
        // History is kept per template, so fontDataList[1] shows none of fontDataList[0]'s
        // answers.
        assertEquals(emptyList<String>(), texts(openTemplate(TemplateConstants.fontDataList[1]).get().find(R.id.rcv)))

        // Clear empties the list and the stored history.
        again.find<View>(R.id.atv_right).performClick()
        assertEquals(emptyList<String>(), texts(again.find(R.id.rcv)))
        // The count covers the whole chatHisEntity table across all templates, so 0 means no
        // history row is left at all.
        assertEquals(0L, DBManager.getDbManager().daoSession.chatHisEntityDao.count())
    }
}
