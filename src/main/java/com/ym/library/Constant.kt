package com.ym.library

object Constant {
    /** Reward videos watched today, and how many complete the daily check-in. */
    var videoNumber = 0
    var videoCount = 0

    /** Screen position of the last tapped pig image. */
    var animationLocation = IntArray(2)

    object Utils {
        var userId: String? = null
    }
}
