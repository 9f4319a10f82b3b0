/*
 * Shows a simple screen with a light status bar; the back arrow finishes it, and the title comes
 * from the "title" intent extra.
 */
package com.ym.answer.activity

import android.app.Activity
import com.ym.answer.R
import com.ym.library.net.BaseActivity
import com.ym.modulecommon.utils.StatusBarUtil
import kotlinx.android.synthetic.main.activity_wait.*

class WaitActivity : BaseActivity() {
    override fun className(): String {
        return this.javaClass.simpleName
    }

    override fun activity(): Activity {
        return this
    }

    override fun layoutID(): Int {
        return R.layout.activity_wait
    }

    override fun before() {
        super.before()
        StatusBarUtil.setLightMode(this)
    }

    override fun init() {
        iv_back.setOnClickListener { finish() }
        // If the extra is missing, getStringExtra returns null and the TextView shows no text.
        tv_title.text = intent.getStringExtra("title")
    }
}
