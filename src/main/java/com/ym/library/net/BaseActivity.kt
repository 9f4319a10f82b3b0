package com.ym.library.net

import android.app.Activity
import android.os.Bundle
import androidx.fragment.app.FragmentActivity

/**
 * Sets the content view from layoutID(), then calls before() and init() in that order.
 */
abstract class BaseActivity : FragmentActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(layoutID())
        before()
        init()
    }

    open fun before() {
    }

    abstract fun init()

    abstract fun className(): String

    abstract fun layoutID(): Int

    abstract fun activity(): Activity
}
