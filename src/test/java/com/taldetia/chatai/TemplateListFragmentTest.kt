/*
 * Checks the template grid and the three section lists on MainActivity against TemplateConstants.
 * A tap on a template must open the login screen while logged out, and TempDetailAct with that
 * template's bean once logged in. Each tap is read back from Robolectric's queue of started
 * activities.
 */
package com.taldetia.chatai

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.taldetia.chatai.bean.TemplateBean
import com.taldetia.chatai.constants.TemplateConstants
import com.taldetia.chatai.ui.login.LoginAct
import com.taldetia.chatai.ui.main.MainActivity
import com.taldetia.chatai.ui.template_detail.TempDetailAct
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

class TemplateListFragmentTest : AppTest() {

    @Test
    fun gridAndSectionsOpenTheTappedTemplate() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val started = shadowOf(main)
        val top = main.find<RecyclerView>(R.id.rcv_top).rows()
        // The top grid shows nine templates; top[8] below is its last one.
        assertEquals(9, top.size)
        val sections = listOf(R.id.layout_font, R.id.layout_music, R.id.layout_other).map { main.find<View>(it) }
        assertEquals(listOf("文字工作", "诗词歌赋", "其他"), sections.map { it.text(R.id.atv_title) })
        val items = sections.map { it.findViewById<RecyclerView>(R.id.rcv)!!.rows() }
        // Each section's rows must show its constant list's titles, in the same order.
        assertEquals(listOf(TemplateConstants.fontDataList, TemplateConstants.musicDataList, TemplateConstants.otherDataList).map { l -> l.map { it.title } },
            items.map { l -> l.map { it.text(R.id.atv_content) } })
        // Pins the third section's titles and order outright, beyond matching whatever
        // otherDataList holds.
        assertEquals(listOf("智能起名", "写检讨", "写情书", "社交动态", "编程全能", "短视频"), items[2].map { it.text(R.id.atv_content) })

        // Logged out, a tap opens the login screen.
        started.clearNextStartedActivities()
        top[0].performClick()
        assertEquals(LoginAct::class.java.name, started.nextStartedActivity.component!!.className)

        // Logged in, the screen of the tapped template.
        login()
        fun opened(row: View): TemplateBean {
            row.performClick()
            val intent = started.nextStartedActivity
            assertEquals(TempDetailAct::class.java.name, intent.component!!.className)
            // The bean is compared by equality, not identity, so a copy carried in the intent
            // passes.
            return intent.getParcelableExtra("bean")!!
        }
        assertEquals(TemplateConstants.topDataList[8], opened(top[8]))
        assertEquals(TemplateConstants.musicDataList[1], opened(items[1][1]))
        assertEquals(TemplateConstants.otherDataList[0], opened(items[2][0]))
    }
}
