/*
 * When the turntable spin animation ends, closes the turntable dialog held by
 * observer.clickListener and opens a reward dialog picked by result.id. Ids 1, 3, 4, 5 and 6 open
 * CenterDialog.showChangeDialog with a fixed amount label, and id 2 opens showPigGiftDialog with
 * the coin count. Every follow-up dialog forwards its click to
 * observer.clickListener.onClickListener.
 */
package com.ym.answer.utils

import android.animation.Animator
import android.view.View
import com.ym.answer.listener.CustomAnimatiorListener
import com.ym.answer.module.TurntableEntity

internal class TurntableResultAnimatorListener(private val observer: TurntableResultObserver, private val result: TurntableEntity.Turntable) : CustomAnimatiorListener() {
    override fun onAnimStart(animation: Animator?) {

    }

    override fun onAnimationEnd(animation: Animator?) {
        super.onAnimationEnd(animation)
        // Dismissal happens before the branch, so an id matched by no branch still closes the
        // dialog but opens nothing.
        observer.clickListener.dialog.dismiss()
        when (result.id) {
            1 -> {
                CenterDialog.showChangeDialog(observer.clickListener.activity, "0.3元",
                        View.OnClickListener {
                            observer.clickListener.onClickListener.onClick(it)
                        })
            }
            2 -> {
                // The label is result.coins as text, so coins 50 gives "50".
                CenterDialog.showPigGiftDialog(observer.clickListener.activity, "${result.coins}",
                        View.OnClickListener {
                            observer.clickListener.onClickListener.onClick(it)
                        })
            }
            3 -> {
                CenterDialog.showChangeDialog(observer.clickListener.activity, "1元",
                        View.OnClickListener {
                            observer.clickListener.onClickListener.onClick(it)
                        })
            }
            4 -> {
                CenterDialog.showChangeDialog(observer.clickListener.activity, "10元",
                        View.OnClickListener {
                            observer.clickListener.onClickListener.onClick(it)
                        })
            }
            5 -> {
                CenterDialog.showChangeDialog(observer.clickListener.activity, "30元",
                        View.OnClickListener {
                            observer.clickListener.onClickListener.onClick(it)
                        })
            }
            6 -> {
                CenterDialog.showChangeDialog(observer.clickListener.activity, "5元",
                        View.OnClickListener {
                            observer.clickListener.onClickListener.onClick(it)
                        })
            }
        }
    }

    override fun onAnimationCancel(animation: Animator?) {
        // Cancel adds nothing beyond the base class; per Animator's contract onAnimationEnd still
        // follows a cancel, so the dismissal and result dialog happen even when the spin is
        // cancelled.
        super.onAnimationCancel(animation)

    }
}
