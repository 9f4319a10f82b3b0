/*
 * Rotates an ImageView with an ObjectAnimator played in an AnimatorSet, and calls the subclass's
 * animEnd when a spin ends. initAnim must run before startAnim, because every use of the set is a
 * safe call and nothing plays while it is null. startAnim rebuilds the set when the set already
 * holds an animator.
 */
package com.ym.answer.utils

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.ImageView

import com.ym.answer.listener.CustomAnimatiorListener

abstract class TurntableUtils() {

     abstract fun animEnd()

     private var objectAnimator: ObjectAnimator? = null
     private var start: Float = 0f//默认开始
     private var end: Float = 1440f//最终
     private var animatorSet: AnimatorSet? = null
     private var single = 1111//押头奖
     private var double = 2222//押其他奖
     private var status = double


     private var isCancel = false
     /**
      *  旋转动画
      */
     fun initAnim() {
         animatorSet = AnimatorSet()
         animatorSet?.interpolator = AccelerateDecelerateInterpolator()//设置AnimatorSet下面所有的动画效果的插值器
         animatorSet?.addListener(object : CustomAnimatiorListener() {
             override fun onAnimStart(animation: Animator?) {

             }

             override fun onAnimationEnd(animation: Animator?) {
                 super.onAnimationEnd(animation)
                 animEnd()
                 isCancel = false
             }

             override fun onAnimationCancel(animation: Animator?) {
                 super.onAnimationCancel(animation)
                 isCancel = true
             }
         })
     }

     fun startAnim(type: Int, img: ImageView) {
         // Steps are 60 degrees of a 1440-degree (four-turn) spin. Type 1 ends at 1440; other
         // types stop type-1 steps short while start is under 60, and type steps short otherwise.
         // For example, type 3 from start 0 gives 60*(24-2)=1320.
         end = 60f * (1440 / 60 - if (type == 1) 0 else if (start < 60) type - 1 else type)
         objectAnimator = ObjectAnimator.ofFloat(img, "rotation", start, end).setDuration(3000)
         objectAnimator?.addUpdateListener { animation ->
             animation.animatedValue.toString().toFloat()
         }
         // A set that has already played holds the old animator, so a second spin gets a new set.
         if (animatorSet?.childAnimations?.isEmpty() == false) initAnim()
         animatorSet?.play(objectAnimator)
         animatorSet?.start()

         status = if (type == 1) single else double
     }


 }
