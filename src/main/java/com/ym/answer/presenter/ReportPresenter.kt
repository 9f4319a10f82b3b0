/*
 * Sends one report request through AppClient.report and ignores the result, since both handlers
 * are empty. Its BaseObserver and RxSchedulers come from com.ym.modulecommon.net, not
 * com.ym.library.net.
 */
package com.ym.answer.presenter

import com.ym.answer.net.AppClient
import com.ym.modulecommon.net.BaseObserver
import com.ym.modulecommon.net.RxSchedulers

object ReportPresenter {

    fun report() {
        AppClient.report.report()
            .compose(RxSchedulers.observableIO2Main())
            .subscribe(object : BaseObserver<Any>() {
                override fun onSuccess(result: Any?) {

                }

                override fun onFailure(e: Throwable?, code: String?, errorMsg: String?) {
                }

            })
    }
}
