/*
 * The README's Start command: runs the app in its host here, Robolectric, against the stand-in
 * server, the way a user starts it. Not a test of the app (its name keeps it out of `mvn test`).
 */
package standin

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.taldetia.chatai.SplashAct
import com.taldetia.chatai.dialog.PrivacyAgreementDialog
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.io.File

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp {

    companion object {
        private val server = StandInServer("1.0.0", 10).apply {
            start()
            System.setProperty("chatai.api", apiUrl())
            System.setProperty("chatai.ws", wsUrl())
            println("Stand-in server: ${apiUrl()} (WebSocket ${wsUrl()})")
        }
    }

    private fun idleUntil(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    private fun texts(view: View, out: MutableList<String>) {
        if (view.visibility != View.VISIBLE) return
        if (view is TextView && view.text.isNotBlank()) out.add(view.text.toString())
        if (view is ViewGroup) for (i in 0 until view.childCount) texts(view.getChildAt(i), out)
    }

    @Test
    fun start() {
        val launcher = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
            .setClassName("com.taldetia.chatai", SplashAct::class.java.name)
        val splash = Robolectric.buildActivity(SplashAct::class.java, launcher).setup().get()
        val consent = splash.supportFragmentManager.findFragmentByTag("privacy_agreement") as PrivacyAgreementDialog
        consent.binding.acbContact.isChecked = true
        consent.binding.tvAgree.performClick()
        var next: Intent? = null
        idleUntil { next = shadowOf(splash).nextStartedActivity; next != null }
        println("SplashAct -> ${next!!.component!!.className}")

        val main = Robolectric.buildActivity(Class.forName(next!!.component!!.className) as Class<android.app.Activity>, next).setup().get()
        val deadline = System.currentTimeMillis() + 1500
        idleUntil { System.currentTimeMillis() > deadline }
        val root = main.window.decorView
        val onScreen = mutableListOf<String>()
        texts(root, onScreen)
        println("On screen (${main.javaClass.simpleName}): " + onScreen.joinToString(" | "))
        shadowOf(main).peekNextStartedActivity()?.let { println("Opened on top: ${it.component!!.className}") }

        val metrics = main.resources.displayMetrics
        root.measure(View.MeasureSpec.makeMeasureSpec(metrics.widthPixels, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(metrics.heightPixels, View.MeasureSpec.EXACTLY))
        root.layout(0, 0, metrics.widthPixels, metrics.heightPixels)
        val bitmap = Bitmap.createBitmap(metrics.widthPixels, metrics.heightPixels, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        val file = File("target/start/MainActivity.png").apply { parentFile!!.mkdirs() }
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Screenshot: ${file.absolutePath}")
        server.shutdown()
    }
}
