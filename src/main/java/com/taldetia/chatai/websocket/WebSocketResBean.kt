/*
 * Parsed server push handed to listeners; code 200 means success and 500 means failure.
 */
package com.taldetia.chatai.websocket

data class WebSocketResBean (
    var code:String,//: 200=成功,500=失败
    var type: String,
    var questionType: String,
    var questionId: String,//新问题的问题ID
    var context: String,//内容
    var haveCount: Int //剩余提问次数
){

}
