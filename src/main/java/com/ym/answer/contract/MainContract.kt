/*
 * AnswerFragment implements this View and receives home info, question batches and answer
 * verdicts; getRedProgress has no matching View callback.
 */
package com.ym.answer.contract

import com.ym.answer.module.AnswerEntity
import com.ym.answer.module.HomeInfoEntity
import com.ym.answer.module.QuestionListEntigy

class MainContract {
    interface Presenter {
        fun getRedProgress()
        fun getHomeInfo()
        fun questionList()
        /**
         * Takes the chosen answer's index, not its on-screen position.
         */
        fun answerQuestaion(qid:Int,aid:Int)
    }

    interface View {
        fun setHomeInfo(result:HomeInfoEntity)
        fun setQuestionList(result: List<QuestionListEntigy>)
        fun setAnswerResult(result: AnswerEntity)
    }
}
