/*
 * Covers the splash screen's first-launch consent. The privacy dialog is looked up by its fragment
 * tag "privacy_agreement". Agreeing with the box ticked saves the SPUtils flag of the same name
 * and lets the countdown reach MainActivity. The second class covers an unticked agreement, the
 * two document links, disagreeing, and a launch with the flag already saved. Both classes expect
 * the dialog on their first launch, so each needs the flag unset when it starts.
 */
package com.taldetia.chatai

import android.content.Intent
import android.text.Spanned
import android.text.style.ClickableSpan
import com.blankj.utilcode.util.SPUtils
import com.taldetia.chatai.dialog.PrivacyAgreementDialog
import com.taldetia.chatai.ui.main.MainActivity
import com.taldetia.chatai.ui.web.WebViewActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

class SplashActTest : AppTest() {

    /**
     * Launches with a MAIN/LAUNCHER intent aimed at SplashAct; the consent class below uses
     * Robolectric's default intent instead.
     */
    private fun launch() = Robolectric.buildActivity(
        SplashAct::class.java,
        Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setClass(app, SplashAct::class.java)
    ).setup().get()

    @Test
    fun firstLaunchAgreedCountsDownToMainActivity() {
        val splash = launch()
        val dialog = splash.supportFragmentManager.findFragmentByTag("privacy_agreement") as PrivacyAgreementDialog
        // binding can still be null right after setup, so the test polls until the dialog has one
        // before ticking and tapping.
        waitUntil { dialog.binding != null }
        dialog.binding.acbContact.isChecked = true
        dialog.binding.tvAgree.performClick()

        assertTrue(SPUtils.getInstance().getBoolean("privacy_agreement"))
        val seen = mutableListOf<String>()
        // Records each distinct countdown text as it changes, until the splash finishes; the 5 s
        // limit leaves room for a count of about two seconds.
        waitUntil(5_000) {
            val text = splash.findViewById<android.widget.TextView>(R.id.atv_time)!!.text.toString()
            if (seen.lastOrNull() != text) seen.add(text)
            splash.isFinishing
        }
        // Empty texts are dropped, so the label may start blank. Otherwise exactly 2s and then 1s
        // must show, with no repeats or other values.
        assertEquals(listOf("2s", "1s"), seen.filter { it.isNotEmpty() })
        assertEquals(MainActivity::class.java.name, shadowOf(splash).nextStartedActivity.component!!.className)
    }
}

class SplashActConsentRulesTest : AppTest() {

    private fun launch() = Robolectric.buildActivity(SplashAct::class.java).setup().get()

    /**
     * The safe cast gives null when no fragment has that tag, which the later-launch check relies
     * on.
     */
    private fun dialogOf(splash: SplashAct) =
        splash.supportFragmentManager.findFragmentByTag("privacy_agreement") as PrivacyAgreementDialog?

    @Test
    fun consentDialogRules() {
        val splash = launch()
        val dialog = dialogOf(splash)!!
        // The agreement text breaks its paragraphs; no escape shows as a literal "\\n".
        assertFalse(dialog.binding.tvContent.text.contains("\\n"))

        // Agree with the box unticked: a toast, and the splash stays.
        dialog.binding.tvAgree.performClick()
        assertEquals("请签署隐私协议和用户协议", lastToast())
        assertFalse(SPUtils.getInstance().getBoolean("privacy_agreement"))
        assertFalse(splash.isFinishing)

        // The two links in the tick line open the documents.
        val links = (dialog.binding.tvProtrol.text as Spanned).let { it.getSpans(0, it.length, ClickableSpan::class.java) }
        val started = shadowOf(splash)
        // Each span's click must start WebViewActivity at once. The title extra tells which
        // document opened, and comparing as a set ignores the order of the spans.
        val titles = links.map {
            it.onClick(dialog.binding.tvProtrol)
            started.nextStartedActivity.apply { assertEquals(WebViewActivity::class.java.name, component!!.className) }.getStringExtra("title")
        }
        assertEquals(setOf("用户协议", "隐私政策"), titles.toSet())

        // Disagree closes the splash without MainActivity.
        dialog.binding.tvDisagree.performClick()
        assertTrue(splash.isFinishing)
        // nextStartedActivity removes intents from the queue as it reads them. The links' intents
        // were already taken above, so null here means disagreeing started nothing.
        assertNull(started.nextStartedActivity)

        // Once agreed, a later launch skips the dialog.
        SPUtils.getInstance().put("privacy_agreement", true)
        val again = launch()
        // The same lookup on a fresh activity; null shows the dialog was never added.
        assertNull(dialogOf(again))
        // With no dialog, the countdown runs by itself and must finish the splash within the
        // limit.
        waitUntil(5_000) { again.isFinishing }
    }
}
