/*
 * Shared harness for the Robolectric job tests. A companion holds one server for the whole JVM and
 * publishes its URLs as system properties before any Application starts. Helpers sign users in
 * over plain HTTP, pump the main looper until a condition holds, read the newest toast and pull
 * recorded requests by path. The Before and After hooks rebind utilcode to each test's Application
 * and reset the app's singletons, so each test starts from empty state.
 */
package com.taldetia.chatai

import android.os.Looper
import android.widget.TextView
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.Utils
import com.google.gson.JsonObject
import com.taldetia.chatai.entity.User2Entity
import com.taldetia.chatai.greendao.DBManager
import com.taldetia.chatai.util.UserInfoManager
import com.taldetia.chatai.websocket.WebSocketHelper
import com.taldetia.chatai.websocket.WebSocketManager
import com.taldetia.chatai.wx.WeChatManager
import com.zhouyou.http.EasyHttp
import com.zhouyou.http.model.HttpHeaders
import okhttp3.MediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.mockwebserver.RecordedRequest
import org.greenrobot.eventbus.EventBus
import org.junit.After
import org.junit.Before
import org.junit.BeforeClass
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import standin.StandInServer
import java.util.concurrent.TimeUnit

/**
 * Base of the job tests: the app runs in Robolectric against one stand-in server on 127.0.0.1,
 * which the chatai.api / chatai.ws settings point it at before the application starts.
 */
@RunWith(RobolectricTestRunner::class)
abstract class AppTest {

    companion object {
        /**
         * lazy starts the server once, on first use. Every test class then shares it, along with
         * its recorded requests and stored users.
         */
        val server: StandInServer by lazy {
            StandInServer("1.1.0", 10).apply {
                start()
                System.setProperty("chatai.api", apiUrl())
                System.setProperty("chatai.ws", wsUrl())
            }
        }

        /** Runs before Robolectric starts the first test's Application, so it reads these settings. */
        @BeforeClass
        @JvmStatic
        fun startServer() {
            // Reading the property is enough to run the lazy initialiser.
            server
        }
    }

    val app get() = RuntimeEnvironment.getApplication()

    /** Runs what the main thread has queued until [done] holds, for at most [ms] milliseconds. */
    fun waitUntil(ms: Long = 10_000, done: () -> Boolean) {
        // The deadline is in wall time. Each pass pumps the main looper first, so a condition that
        // already holds returns after a single idle.
        val end = System.currentTimeMillis() + ms
        while (true) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            if (System.currentTimeMillis() > end) throw AssertionError("timed out")
            // The short sleep lets background threads, such as network and socket callbacks, post
            // their results before the next idle.
            Thread.sleep(10)
        }
    }

    /** The text of the newest toast, whichever way ToastUtils showed it. */
    fun lastToast(): String? {
        shadowOf(Looper.getMainLooper()).idle()
        // Toasts made with text report it directly. Toasts with a custom view report none, so the
        // view is searched next.
        ShadowToast.getTextOfLatestToast()?.let { return it.toString() }
        val view = ShadowToast.getLatestToast()?.view ?: return null
        // A custom view is either the TextView itself or a layout holding the text under
        // android.R.id.message.
        return if (view is TextView) view.text.toString() else view.findViewById<TextView>(android.R.id.message)?.text?.toString()
    }

    /** A user signed in with WeChat on the server, stored the way LoginAct stores it. */
    fun login(authCode: String = "code-" + System.nanoTime()): User2Entity {
        // The default code differs on every call, so each call signs in a fresh user unless the
        // caller repeats a code.
        val body = RequestBody.create(MediaType.parse("application/json"), "{\"authCode\":\"$authCode\"}")
        val answer = OkHttpClient().newCall(
            Request.Builder().url(server.apiUrl() + "api/user/wxLogin").post(body).build()
        ).execute().body()!!.string()
        // The user sits under the answer's data field; it is serialised back to a string and then
        // parsed as User2Entity.
        val user = GsonUtils.fromJson(GsonUtils.fromJson(answer, JsonObject::class.java).get("data").toString(), User2Entity::class.java)
        SPUtils.getInstance().put("user_info", GsonUtils.toJson(user))
        UserInfoManager.reloadUserInfo()
        // Adds the token as a common EasyHttp header, so later requests from the app carry it.
        EasyHttp.getInstance().addCommonHeaders(HttpHeaders().apply { put("token", user.token) })
        return user
    }

    /** The next request the server got for [path] (api/...) that [matches], skipping others (earlier tests' too). */
    fun takeRequest(path: String, matches: (RecordedRequest) -> Boolean = { true }): RecordedRequest {
        while (true) {
            // Waits up to ten seconds for each request and fails when none comes. The query string
            // is cut off before comparing paths.
            val r = server.mockWebServer().takeRequest(10, TimeUnit.SECONDS) ?: throw AssertionError("no $path")
            if (r.path!!.substringBefore('?') == "/$path" && matches(r)) return r
        }
    }

    /** utilcode keeps the first test's Application; each test's own is the app's process now. */
    @Before
    fun bindUtilsToThisApp() {
        Utils.init(app)
    }

    /** The app keeps process-wide singletons; a new test starts them afresh as a new process would. */
    @After
    fun resetProcessState() {
        // Clears the stored preferences, then empties SPUtils' private map of instances by
        // reflection, so the next getInstance opens its file afresh.
        SPUtils.getInstance().clear()
        (SPUtils::class.java.getDeclaredField("SP_UTILS_MAP").apply { isAccessible = true }.get(null) as MutableMap<*, *>).clear()
        WebSocketHelper.close()
        WebSocketHelper.listenerList.clear()
        WebSocketManager.release()
        UserInfoManager.clearUserInfo()
        // The connection is closed before mDaoMaster is nulled, so no open database carries over
        // into the next test.
        DBManager.getDbManager().closeConnection()
        // Each static field set to null here makes the next access create a new instance, as a
        // fresh process would.
        DBManager::class.java.getDeclaredField("mDaoMaster").apply { isAccessible = true }.set(null, null)
        WeChatManager::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
        EventBus::class.java.getDeclaredField("defaultInstance").apply { isAccessible = true }.set(null, null)
    }
}
