/*
 * Converts between pixels and dp with the system display density, rounding positive results to the
 * nearest integer.
 */
package com.ym.library.utils

import android.content.res.Resources

object Utils {
    private val density: Float
        get() = Resources.getSystem().displayMetrics.density

    fun px2dip(px: Int): Int = (px / density + 0.5f).toInt()

    fun dip2px(dp: Int): Int = (dp * density + 0.5f).toInt()
}
