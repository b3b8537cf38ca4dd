/*
 * Reads this package's versionName from PackageManager, giving an empty string when the manifest
 * sets none.
 */
package com.taldetia.chatai.util

import android.content.Context

/**
 * Version of the installed app, as the manifest gives it.
 */
object APKVersionCodeUtils {

    @JvmStatic
    fun getVerName(context: Context): String {
        return context.packageManager.getPackageInfo(context.packageName, 0).versionName ?: ""
    }
}
