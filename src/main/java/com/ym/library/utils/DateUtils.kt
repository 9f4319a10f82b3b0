/*
 * Formats the current moment as text with a caller-chosen pattern and the default locale.
 */
package com.ym.library.utils

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

object DateUtils {
    const val dateFormatYMD = "yyyy-MM-dd"

    fun getCurrentDate(format: String): String = SimpleDateFormat(format, Locale.getDefault()).format(Date())
}
