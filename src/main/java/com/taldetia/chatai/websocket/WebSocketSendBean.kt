/*
 * Question payload that WebSocketHelper.sendMessage serialises to JSON.
 */
package com.taldetia.chatai.websocket

data class WebSocketSendBean (
    var question: String,//: 问题或者路径
    var type: String,//: 提问方式
    var userId: String
){

}
