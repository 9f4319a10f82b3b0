package com.ym.modulecommon.base

import android.os.SystemClock
import android.view.View

/**
 * Passes a click on to onNoDoubleClick unless it comes within 500 ms of the last one passed on.
 */
abstract class NoDoubleClickListener : View.OnClickListener {
    private var lastClick = -500L

    abstract fun onNoDoubleClick(view: View?)

    override fun onClick(v: View?) {
        val now = SystemClock.elapsedRealtime()
        if (now - lastClick >= 500) {
            lastClick = now
            onNoDoubleClick(v)
        }
    }
}
