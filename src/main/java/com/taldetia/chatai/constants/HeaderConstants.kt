/*
 * Maps the string keys "1" through "6" to head_ mipmap resource ids, keeping that insertion order
 * because the map is a LinkedHashMap.
 */
package com.taldetia.chatai.constants

import com.taldetia.chatai.R

object HeaderConstants {

    val headerMap: Map<String, Int> = LinkedHashMap<String, Int>().apply {
        put("1",R.mipmap.head_1)
        put("2",R.mipmap.head_2)
        put("3",R.mipmap.head_3)
        put("4",R.mipmap.head_4)
        put("5",R.mipmap.head_5)
        put("6",R.mipmap.head_6)
    }
}
