/*
 * Loads the turntable from AppClient.appApi and asks for a spin result, passing each non-null
 * reply to the view on its own callback. The two calls are independent and neither keeps any state
 * besides mView. On failure or a null body, the view hears nothing.
 */
package com.ym.answer.presenter

import com.ym.answer.module.TurntableEntity
import com.ym.answer.net.AppClient
import com.ym.game.contract.TurntableContract
import com.ym.library.net.BaseObserver
import com.ym.library.net.RxSchedulers

class TurntablePresenter(var mView: TurntableContract.View) : TurntableContract.Presenter {
    override fun getTurntableList(){
        AppClient.appApi.getTurntableList()
                .compose(RxSchedulers.observableIO2Main())
                .subscribe(object : BaseObserver<TurntableEntity>() {
                    override fun onSuccess(result: TurntableEntity?) {
                        if (result != null) {
                            mView.turntableListResult(result)
                        }
                    }

                    override fun onFailure(e: Throwable?, code: String?, errorMsg: String?) {

                    }

                })
    }

    override fun getTurntableLotteryResult() {
        // The argument is the fixed value -1, so callers cannot choose it.
        AppClient.appApi.getTurntableLotteryResult(-1)
                .compose(RxSchedulers.observableIO2Main())
                .subscribe(object : BaseObserver<TurntableEntity.Turntable>() {
                    // This reply is a single nested TurntableEntity.Turntable, not the whole
                    // TurntableEntity that the list call returns.
                    override fun onSuccess(result: TurntableEntity.Turntable?) {
                        if (result != null) {
                            mView.turntableLotteryResult(result)
                        }
                    }

                    override fun onFailure(e: Throwable?, code: String?, errorMsg: String?) {

                    }

                })
    }

}
