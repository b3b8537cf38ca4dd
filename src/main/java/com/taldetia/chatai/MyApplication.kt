/*
 * Sets up process-wide services once at app start: the local database, the shared HTTP client and
 * crash reporting, in that order. The network setup reads the saved user record from
 * SharedPreferences and puts its token into common headers, next to a fixed platform value and the
 * app version name, so every request made through EasyHttp carries them. The token is read only
 * here, at startup.
 */
package com.taldetia.chatai

import android.app.Application
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.SPUtils
import com.tencent.bugly.crashreport.CrashReport
import com.taldetia.chatai.constants.SPConstants
import com.taldetia.chatai.entity.User2Entity
import com.taldetia.chatai.greendao.DBManager
import com.taldetia.chatai.util.APKVersionCodeUtils
import com.zhouyou.http.EasyHttp
import com.zhouyou.http.cache.converter.SerializableDiskConverter
import com.zhouyou.http.model.HttpHeaders
import com.zhouyou.http.model.HttpParams

class MyApplication : Application() {
    override fun onCreate() {
        super.onCreate()

        initGreenDao()
        initNet()
        initWx()
        initBugly()
    }

    private fun initBugly() {
        CrashReport.initCrashReport(applicationContext, "YOUR_BUGLY_APP_ID", true);
    }

    private fun initWx() {
    }

    private fun initNet() {
        EasyHttp.init(this)
        // With no saved user, the default "{}" still parses to an entity, and a missing token
        // falls back to an empty header below.
        val user2Entity: User2Entity? = GsonUtils.fromJson(
            SPUtils.getInstance().getString(SPConstants.USER_INFO, "{}"),
            User2Entity::class.java
        )

        val headers = HttpHeaders().apply {
            put("User-Agent", SPUtils.getInstance().getString(""))
            put("Authorization", SPUtils.getInstance().getString(""))
            put("token", user2Entity?.token ?: "")
            put("platform", "2")
            put("version", APKVersionCodeUtils.getVerName(this@MyApplication))
        }


        val params = HttpParams().apply {
            put("appId", "appId")
        }

        // The base URL can be overridden through the chatai.api system property. The disk cache is
        // capped at 100 * 1024 * 1024 = 104,857,600 bytes.
        EasyHttp.getInstance()
            .setBaseUrl(System.getProperty("chatai.api", "https://app.example/"))
            .debug("EasyHttp", BuildConfig.DEBUG)
            .setRetryCount(3)
            .setRetryDelay(500)
            .setRetryIncreaseDelay(500)
            .setCacheDiskConverter(SerializableDiskConverter())
            .setCacheMaxSize(100L * 1024 * 1024)
            .setCacheVersion(1)
            .addCommonHeaders(headers)
            .addCommonParams(params)
    }

    private fun initGreenDao() {
        DBManager.getDbManager().init(this)
    }


}
