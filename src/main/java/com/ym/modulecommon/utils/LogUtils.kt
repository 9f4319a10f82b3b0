/*
 * Debug logging that accepts a null message and logs it as "null".
 */
package com.ym.modulecommon.utils

import android.util.Log

object LogUtils {
    fun d(tag: String, msg: String?) {
        Log.d(tag, msg.toString())
    }
}
