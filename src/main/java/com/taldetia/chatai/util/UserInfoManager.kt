/*
 * Caches the current user, parsed by Gson from JSON stored in SharedPreferences under
 * SPConstants.USER_INFO, and loads it lazily on first access. reloadUserInfo drops the cache and
 * re-reads it after the stored JSON changes. clearUserInfo only drops the cache, so the next read
 * parses storage again.
 */
package com.taldetia.chatai.util

import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.SPUtils
import com.taldetia.chatai.constants.SPConstants
import com.taldetia.chatai.entity.User2Entity

/**
 * 用户信息管理工具
 * */
object UserInfoManager {

    private var userInfo: User2Entity? = null

    fun getUserInfo(): User2Entity {
        if (userInfo == null) {
            var userJson = SPUtils.getInstance().getString(SPConstants.USER_INFO, "{}")
            userInfo = GsonUtils.fromJson(userJson,User2Entity::class.java)
        }
        return userInfo!!
    }

    fun reloadUserInfo() {
        userInfo = null
        getUserInfo()
    }

    fun clearUserInfo() {
        userInfo = null
    }

    fun isLogin(): Boolean {
        // Login state is judged solely by whether the cached user has a non-empty token.
        return !getUserInfo().token.isNullOrEmpty()
    }

    fun getUserId():String {
        return getUserInfo().id.toString()
    }

}
