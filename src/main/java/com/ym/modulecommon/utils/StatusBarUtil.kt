package com.ym.modulecommon.utils

import android.app.Activity
import android.os.Build
import android.view.View

object StatusBarUtil {
    /** Dark status bar icons for a light background (API 23 and up). */
    fun setLightMode(activity: Activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            val decor = activity.window.decorView
            decor.systemUiVisibility = decor.systemUiVisibility or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        }
    }
}
