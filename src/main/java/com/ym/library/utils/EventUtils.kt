package com.ym.library.utils

import android.util.Log

/** Statistics events; written to the log. */
object EventUtils {
    fun onEvent(id: String, label: String) {
        Log.i("EventUtils", "$id: $label")
    }
}
