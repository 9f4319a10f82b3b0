/*
 * Update listener object that parses each frame's animated value from its string form into a
 * Float.
 */
package com.ym.answer.utils

import android.animation.ValueAnimator

internal object TurntableAnimatorUpdateListener : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animator: ValueAnimator) {
        animator.animatedValue.toString().toFloat()
    }

}
