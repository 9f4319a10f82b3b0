/*
 * A plain TextView subclass that adds no behavior of its own.
 */
package com.ym.answer.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView

class FontTextView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    TextView(context, attrs)
