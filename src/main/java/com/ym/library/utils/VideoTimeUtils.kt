package com.ym.library.utils

import android.content.Context
import com.ym.modulecommon.AppliContext

/** Keeps reward videos at least [GAP_MS] apart, across restarts. */
object VideoTimeUtils {
    private const val GAP_MS = 30_000L
    private const val KEY = "last_video_time"

    private fun prefs() = AppliContext.get().getSharedPreferences("video_time", Context.MODE_PRIVATE)

    /** True when no video was shown in the last 30 s (or the clock went back). */
    fun isCanShowReward(): Boolean {
        val passed = System.currentTimeMillis() - prefs().getLong(KEY, 0)
        return passed >= GAP_MS || passed < 0
    }

    fun setVideoTime() {
        prefs().edit().putLong(KEY, System.currentTimeMillis()).apply()
    }
}
