/*
 * Shows the text view with "3" and hides the image view, then starts an LJButtonCountTimer that is
 * given both views.
 */
package com.ym.answer.utils

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.ym.modulecommon.AppliContext

object DialogCloseUtils {
    fun setTimes(tv: TextView, iv: ImageView) {
        tv.visibility = View.VISIBLE
        iv.visibility = View.GONE
        tv.text = "3"
        LJButtonCountTimer(AppliContext.get(), 3000, 1000, tv, iv).start()
    }

}
