/*
 * Holds a type code, display name, URL and icon resource id, with no behavior beyond data-class
 * methods.
 */
package com.taldetia.chatai.bean

data class MineGridBean(
    var type: Int,
    var name: String,
    var url:String,
    var iconRes: Int
)
