package com.ym.answer.module

/** Reply to answering a question; answerStatus 1 = right. money: red-pack cash won. */
class AnswerEntity {
    var answerStatus: Int? = null
    var money: String? = null
}
