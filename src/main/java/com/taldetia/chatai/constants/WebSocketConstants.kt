package com.taldetia.chatai.constants

/**
 * SOCKET_HEART and SOCKET_HEART_RES are vars, so unlike LOGIN they can be reassigned at runtime.
 */
object WebSocketConstants {

    val LOGIN = "LOGIN"

    var SOCKET_HEART = "ping"

    var SOCKET_HEART_RES = "pong"
}
