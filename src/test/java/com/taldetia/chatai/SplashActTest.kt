package com.taldetia.chatai

import android.content.Intent
import com.blankj.utilcode.util.SPUtils
import com.taldetia.chatai.dialog.PrivacyAgreementDialog
import com.taldetia.chatai.ui.main.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

class SplashActTest : AppTest() {

    private fun launch() = Robolectric.buildActivity(
        SplashAct::class.java,
        Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setClass(app, SplashAct::class.java)
    ).setup().get()

    @Test
    fun firstLaunchAgreedCountsDownToMainActivity() {
        val splash = launch()
        val dialog = splash.supportFragmentManager.findFragmentByTag("privacy_agreement") as PrivacyAgreementDialog
        waitUntil { dialog.binding != null }
        dialog.binding.acbContact.isChecked = true
        dialog.binding.tvAgree.performClick()

        assertTrue(SPUtils.getInstance().getBoolean("privacy_agreement"))
        val seen = mutableListOf<String>()
        waitUntil(5_000) {
            val text = splash.findViewById<android.widget.TextView>(R.id.atv_time)!!.text.toString()
            if (seen.lastOrNull() != text) seen.add(text)
            splash.isFinishing
        }
        assertEquals(listOf("2s", "1s"), seen.filter { it.isNotEmpty() })
        assertEquals(MainActivity::class.java.name, shadowOf(splash).nextStartedActivity.component!!.className)
    }
}
