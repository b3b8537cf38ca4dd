/*
 * getInstance lazily creates another UserManager1, keeps it in this object's own field and returns
 * that same one on later calls.
 */
package com.taldetia.chatai.util

import com.taldetia.chatai.entity.User2Entity

class UserManager1 {

    private var lazyMan: UserManager1? = null

    private var userInfo: User2Entity? = null

    fun getInstance() : UserManager1 {
        if (lazyMan == null) {
            lazyMan = UserManager1()
        }
        return lazyMan!!
    }

}
