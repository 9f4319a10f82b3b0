/*
 * On each click, requests the turntable result for id and switches it to the main thread with
 * RxSchedulers.observableIO2Main. The result goes to a TurntableResultObserver built with this
 * listener, which rotates ivTurnCenter.
 */
package com.ym.answer.utils

import android.app.Activity
import android.app.Dialog
import android.view.View
import android.widget.ImageView

import com.ym.answer.net.AppClient
import com.ym.library.net.RxSchedulers

internal class TurntableClickListener(val id: Int,
                                      val dialog: Dialog,
                                      val activity: Activity,
                                      val onClickListener: View.OnClickListener,
                                      val ivTurnCenter: ImageView)
    : View.OnClickListener {
    override fun onClick(v: View?) {
        AppClient.appApi.getTurntableResult(id)
                .compose(RxSchedulers.observableIO2Main())
                .subscribe(TurntableResultObserver(this))

    }

}
