package com.taldetia.chatai.entity

/**
 * Answer of api/upgrade/info. An upgradeType of 0 means no newer version.
 */
data class UpdateEntity(
    var upgradeType: Int = 0,

    var versionName: String? = null,

    var content: String? = null,

    var url: String? = null
)
