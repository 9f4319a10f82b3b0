/*
 * Counts down and writes the remaining time into a nullable TextView as HH:MM:SS, with a prefix
 * picked by type. On finish, types 0 and 1 hide the view and type 2 shows all zeros. A null
 * TextView makes every update a no-op.
 */
package com.ym.answer.utils

import android.os.CountDownTimer
import android.view.View
import android.widget.TextView

/**
 * 弹框倒计时，按 type 显示剩余时间
 */
internal class CenterDialogCountDownTimer(
    private val type: Int,
    private val textView: TextView?,
    private val time: Long,
    millisInFuture: Long,
    countDownInterval: Long
) : CountDownTimer(millisInFuture, countDownInterval) {
    override fun onTick(millisUntilFinished: Long) {
        // Hours come only from what is left after whole days, so they stay in 0..23. For example,
        // 3,725,000 ms gives 0 days, 1 h, 2 min and 5 s.
        val days = millisUntilFinished / (1000 * 60 * 60 * 24)
        val hours = (millisUntilFinished - days * (1000 * 60 * 60 * 24) ) / (1000 * 60 * 60)
        val minutes = (millisUntilFinished - days * (1000 * 60 * 60 * 24) - hours * (1000 * 60 * 60)) / (1000 * 60)
        val seconds = (millisUntilFinished - days * (1000 * 60 * 60 * 24) - hours * (1000 * 60 * 60) - minutes * (1000 * 60)) / 1000
        var hStr = hours.toString()
        var mStr = minutes.toString()
        var sStr = seconds.toString()
        // Single-digit parts get a leading zero, so 5 becomes "05" and the example prints
        // 01:02:05.
        if (hStr.length<2){
            hStr = "0$hStr"
        }
        if (mStr.length<2){
            mStr = "0$mStr"
        }
        if (sStr.length<2){
            sStr = "0$sStr"
        }
        // Types other than 0, 1 and 2 leave the text untouched on every tick.
        when(type){
            0 -> textView?.text = "离本场结束还有$hStr:$mStr:$sStr"
            1, 2 -> textView?.text = "剩余$hStr:$mStr:$sStr"
        }
    }

    override fun onFinish() {
        cancel()
        when(type){
            0, 1 -> textView?.visibility = View.GONE
            2 -> textView?.text = "剩余00:00:00"
        }
    }
}
