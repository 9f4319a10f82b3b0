/*
 * Runs the puzzle-card screen's server calls: each method sends one request through
 * AppClient.appApi, composes it with RxSchedulers.observableIO2Main(), and passes any non-null
 * PuzzleEntity on to the view. Most routes end in PutPuzzDataResult. putPuzzleData instead calls
 * cardsFlyUp with the caller's index. onecleanPuzzle and automatic also ask for an ad when advert
 * is 1. A failure or a null body gives the view no call. No order of calls is required, and the
 * only state is mView.
 */
package com.ym.answer.presenter

import com.ym.answer.contract.PuzzleContract
import com.ym.answer.module.PuzzleEntity
import com.ym.answer.net.AppClient
import com.ym.library.net.BaseObserver
import com.ym.library.net.RxSchedulers

/**
 * mView is read when each response arrives, not when the request is made, so assigning a new view
 * sends replies still in flight to that new view.
 */
class PuzzlePresenter(var mView: PuzzleContract.View): PuzzleContract.Presenter {
    override fun getPuzzleData() {
        AppClient.appApi
            .getCollectCard()
            .compose(RxSchedulers.observableIO2Main())
            .subscribe(object : BaseObserver<PuzzleEntity>() {
                // Failures are swallowed, and the view gets no callback of any kind.
                override fun onFailure(e: Throwable?, code: String?, errorMsg: String?) {

                }

                override fun onSuccess(result: PuzzleEntity?) {
                    // A null body is dropped silently, the same as a failure.
                    if(result != null){
                        mView.PutPuzzDataResult(result)
                    }
                }

            })
    }

    /**
     * The index is sent to getCollectCardPut and is also handed back to cardsFlyUp unchanged. That
     * lets the view pair the response with the card the caller chose, because the response itself
     * is not used for this.
     */
    override fun putPuzzleData(index: Int) {
        AppClient.appApi
            .getCollectCardPut(index)
            .compose(RxSchedulers.observableIO2Main())
            .subscribe(object : BaseObserver<PuzzleEntity>() {
                override fun onFailure(e: Throwable?, code: String?, errorMsg: String?) {

                }

                override fun onSuccess(result: PuzzleEntity?) {
                    if(result != null)
                    mView.cardsFlyUp(result,index)
                }

            })
    }

    /**
     * Sends the same index to getCollectCardPutorAdd, but the result goes to the plain refresh
     * callback without the index.
     */
    override fun noputPuzzleData(index: Int) {
        AppClient.appApi
                .getCollectCardPutorAdd(index)
                .compose(RxSchedulers.observableIO2Main())
                .subscribe(object : BaseObserver<PuzzleEntity>() {
                    override fun onFailure(e: Throwable?, code: String?, errorMsg: String?) {

                    }

                    override fun onSuccess(result: PuzzleEntity?) {
                        if(result != null)
                            mView.PutPuzzDataResult(result)
                    }

                })
    }

    override fun onecleanPuzzle() {
        AppClient.appApi
                .getCollectCardAdv()
                .compose(RxSchedulers.observableIO2Main())
                .subscribe(object : BaseObserver<PuzzleEntity>() {
                    override fun onFailure(e: Throwable?, code: String?, errorMsg: String?) {

                    }

                    // The view is refreshed first and the ad prompt comes second. It is triggered
                    // only when advert equals exactly 1: advert 0 or 2 gives only the refresh.
                    // diffCardsNum is passed through to the prompt.
                    override fun onSuccess(result: PuzzleEntity?) {
                        if(result != null){
                            mView.PutPuzzDataResult(result)
                            if (result.advert == 1){
                                mView.getPuzzlelookAd(result.diffCardsNum)
                            }
                        }
                    }

                })

    }

    /**
     * Handles the response exactly as onecleanPuzzle does, using the getCollectCardAutoMatic
     * endpoint.
     */
    override fun automatic() {
        AppClient.appApi
                .getCollectCardAutoMatic()
                .compose(RxSchedulers.observableIO2Main())
                .subscribe(object : BaseObserver<PuzzleEntity>() {
                    override fun onFailure(e: Throwable?, code: String?, errorMsg: String?) {

                    }

                    override fun onSuccess(result: PuzzleEntity?) {
                        if(result != null) {
                            mView.PutPuzzDataResult(result)
                            if (result.advert == 1){
                                mView.getPuzzlelookAd(result.diffCardsNum)
                            }
                        }
                    }

                })
    }

    /**
     * Takes no arguments, and the opened result goes through the plain refresh path.
     */
    override fun openBox() {
        AppClient.appApi
            .openCard()
            .compose(RxSchedulers.observableIO2Main())
            .subscribe(object : BaseObserver<PuzzleEntity>() {
                override fun onFailure(e: Throwable?, code: String?, errorMsg: String?) {

                }

                override fun onSuccess(result: PuzzleEntity?) {
                    if(result != null)
                        mView.PutPuzzDataResult(result)
                }

            })
    }


}
