/*
 * Holds two string keys as compile-time constants in a companion object.
 */
package com.taldetia.chatai.constants

class SPConstants {
    companion object {
        const val PRIVACY_AGREEMENT = "privacy_agreement"

        const val USER_INFO = "user_info"
    }
}
