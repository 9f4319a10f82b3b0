package com.ym.library.utils

import android.content.Context

object PhoneUtils {
    /** Screen width in pixels. */
    fun getScreenWidth(context: Context): Int = context.resources.displayMetrics.widthPixels
}
