/*
 * Holds one VIP plan's display prices plus two mutable selection flags.
 */
package com.taldetia.chatai.bean

data class VipBean(
    var name: String,
    var nowPrice: String,
    var price: String,
    var dayPrice: String,
    var selected: Boolean = false,
    var isMaxSelected: Boolean = false
)
