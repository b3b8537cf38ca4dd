/*
 * Plain data holder for a titled, colored block of question-and-answer pairs with a showMore flag.
 */
package com.taldetia.chatai.bean

data class ChatHeadQuestionBean(
    var titleRes: Int,
    var backgroundColorRes: Int,
    var title: String,
    var desc: String,
    var questionList: MutableList<QuestionBea>,
    var showMore: Boolean
) {
    data class QuestionBea(var question: String, var answer: String)
}
