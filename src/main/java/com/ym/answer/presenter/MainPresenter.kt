/*
 * The home screen of the answer feature loads through these methods: home info, a question list,
 * and the answer to a chosen question, each over AppClient.appApi. Each call composes its request
 * with RxSchedulers.observableIO2Main, subscribes a BaseObserver, and hands non-null or non-empty
 * results to mView. The presenter holds only the view reference, and every failure callback here
 * is empty.
 */
package com.ym.answer.presenter

import com.ym.answer.contract.MainContract
import com.ym.answer.module.AnswerEntity
import com.ym.answer.module.HomeInfoEntity
import com.ym.answer.module.ProgressEntity
import com.ym.answer.module.QuestionListEntigy
import com.ym.answer.net.AppClient
import com.ym.library.net.BaseObserver
import com.ym.library.net.RxSchedulers

class MainPresenter(var mView: MainContract.View) : MainContract.Presenter {
    /**
     * A null home-info result is never passed on, so setHomeInfo only receives real data.
     */
    override fun getHomeInfo() {
        AppClient.appApi.getHomeInfo()
                .compose(RxSchedulers.observableIO2Main())
                .subscribe(object : BaseObserver<HomeInfoEntity>() {
                    override fun onFailure(e: Throwable?, code: String?, errorMsg: String?) {
                    }

                    override fun onSuccess(result: HomeInfoEntity?) {
                        if (result != null) {
                            mView.setHomeInfo(result)
                        }

                    }
                })
    }

    /**
     * Each call is a separate request, so answering twice quickly sends two requests, and each
     * non-null AnswerEntity reaches setAnswerResult in the order responses come back.
     */
    override fun answerQuestaion(qid: Int, aid: Int) {
        AppClient.appApi.answerQuestion(aid, qid)
                .compose(RxSchedulers.observableIO2Main())
                .subscribe(object : BaseObserver<AnswerEntity>() {
                    override fun onFailure(e: Throwable?, code: String?, errorMsg: String?) {

                    }

                    override fun onSuccess(result: AnswerEntity?) {
                        if (result != null) {
                            mView.setAnswerResult(result)
                        }

                    }
                })

    }

    override fun getRedProgress() {
        AppClient.appApi.getRedProgress(1)
                .compose(RxSchedulers.observableIO2Main())
                .subscribe(object : BaseObserver<ProgressEntity>() {
                    override fun onSuccess(result: ProgressEntity?) {

                    }

                    override fun onFailure(e: Throwable?, code: String?, errorMsg: String?) {

                    }
                })
    }

    /**
     * The request passes a fixed 10 to questionList. An empty or null list is not forwarded, so
     * the view keeps the questions it already shows.
     */
    override fun questionList() {
        AppClient.appApi.questionList(10)
                .compose(RxSchedulers.observableIO2Main())
                .subscribe(object : BaseObserver<List<QuestionListEntigy>>() {
                    override fun onSuccess(result: List<QuestionListEntigy>?) {
                        if (result != null && !result.isEmpty()) {
                            mView.setQuestionList(result)
                        }

                    }

                    override fun onFailure(e: Throwable?, code: String?, errorMsg: String?) {

                    }
                })
    }

}
