package com.ym.answer.listener

import android.animation.Animator

/**
 * AnimatorListener whose subclasses must handle the start and may override end and cancel.
 */
abstract class CustomAnimatiorListener : Animator.AnimatorListener {

    abstract fun onAnimStart(animation: Animator?)

    override fun onAnimationStart(animation: Animator?) {
        onAnimStart(animation)
    }

    override fun onAnimationEnd(animation: Animator?) {
    }

    override fun onAnimationCancel(animation: Animator?) {
    }

    override fun onAnimationRepeat(animation: Animator?) {
    }
}
