package com.ym.answer.utils

import android.content.Context
import android.os.CountDownTimer
import android.view.View
import android.widget.ImageView
import android.widget.TextView

/**
 * Shows the seconds left in tv while iv (the close button) stays hidden; at the end hides tv and
 * shows iv.
 */
class LJButtonCountTimer(
    context: Context,
    millisInFuture: Long,
    countDownInterval: Long,
    private val tv: TextView,
    private val iv: ImageView
) : CountDownTimer(millisInFuture, countDownInterval) {

    override fun onTick(millisUntilFinished: Long) {
        tv.text = ((millisUntilFinished + 999) / 1000).toString()
        iv.visibility = View.GONE
        iv.isClickable = false
    }

    override fun onFinish() {
        tv.visibility = View.GONE
        iv.visibility = View.VISIBLE
        iv.isClickable = true
    }
}
