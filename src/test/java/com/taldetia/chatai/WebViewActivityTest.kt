/*
 * Starts WebViewActivity through its start helper from a bare host activity. It then checks the
 * title, the URL loaded, and that a tapped link is loaded by the same WebView. The tap is a
 * hand-made WebResourceRequest passed straight to the WebView's client.
 */
package com.taldetia.chatai

import android.net.Uri
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.taldetia.chatai.ui.web.WebViewActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

class WebViewActivityTest : AppTest() {

    /** A link tapped in the page, as the WebView asks its client about it. */
    private fun tap(link: String) = object : WebResourceRequest {
        override fun getUrl() = Uri.parse(link)
        // Presented as a main-frame, non-redirect GET made with a user gesture, the form a tap on
        // a link takes.
        override fun isForMainFrame() = true
        override fun isRedirect() = false
        override fun hasGesture() = true
        override fun getMethod() = "GET"
        override fun getRequestHeaders() = emptyMap<String, String>()
    }

    @Test
    fun showsTheTitleAndPageAndKeepsLinksInside() {
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val url = server.apiUrl() + "agreement.html"
        WebViewActivity.start(host, "用户协议", url)
        // Robolectric only records the intent that start() fires, so the activity is built from
        // the intent taken off the host's queue.
        val page = Robolectric.buildActivity(WebViewActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()
        assertEquals("用户协议", page.findViewById<TextView>(R.id.atv_title)!!.text.toString())
        val web = page.findViewById<WebView>(R.id.webview)!!
        // The URL given to start() must be loaded unchanged.
        assertEquals(url, shadowOf(web).lastLoadedUrl)

        val link = server.apiUrl() + "privacy.html"
        // true means the client handles the link itself; the next check shows it loads the link in
        // this WebView.
        assertTrue(shadowOf(web).webViewClient.shouldOverrideUrlLoading(web, tap(link)))
        assertEquals(link, shadowOf(web).lastLoadedUrl)
    }
}
