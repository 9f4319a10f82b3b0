package com.ym.answer.module

/** A question; rightAnswer is the index of the right Answer. */
class QuestionListEntigy {
    var id: Int? = null
    var question: String? = null
    var rightAnswer: Int? = null
    var answer: List<Answer>? = null

    class Answer {
        var index: Int? = null
        var answer: String? = null
    }
}
