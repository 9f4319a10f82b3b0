package com.ym.answer.utils

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.view.animation.AccelerateDecelerateInterpolator

import com.ym.answer.module.TurntableEntity
import com.ym.library.net.BaseObserver

/**
 * Spins ivTurnCenter of clickListener to the sector of the prize returned for a turntable request.
 */
internal class TurntableResultObserver(val clickListener: TurntableClickListener) : BaseObserver<TurntableEntity.Turntable>() {
    override fun onSuccess(result: TurntableEntity.Turntable?) {
        // A null result starts no spin.
        if (result == null) {
            return
        }
        val id = result.id
        // Sectors count from 1, so id 1 stops at 1440 degrees and id 3 at 1440 - 120 = 1320.
        val sectorIndex = id - 1
        val rotationAnim = AnimatorSet()
        rotationAnim.interpolator = AccelerateDecelerateInterpolator()
        rotationAnim.addListener(TurntableResultAnimatorListener(this, result))

        // Four full turns, then back off to the sector of the won prize (60 degrees per sector)
        val rotation = ObjectAnimator
                .ofFloat(clickListener.ivTurnCenter, "rotation", 0f, (360 * 4 - 60 * sectorIndex).toFloat())
                .setDuration(3000)
        rotation.addUpdateListener(TurntableAnimatorUpdateListener)

        rotationAnim.play(rotation)//播放动画
        rotationAnim.start()
    }

    override fun onFailure(e: Throwable?, errorCode: String?, msg: String?) {

    }
}
