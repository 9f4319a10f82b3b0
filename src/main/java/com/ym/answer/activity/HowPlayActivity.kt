/*
 * Shows a how-to-play page. init records a click_how_play analytics event with a descriptive label
 * and makes the back icon close the activity.
 */
package com.ym.answer.activity

import android.app.Activity
import com.ym.answer.R
import com.ym.library.net.BaseActivity
import com.ym.library.utils.EventUtils
import kotlinx.android.synthetic.main.activity_how_play.*

class HowPlayActivity : BaseActivity() {

    override fun init() {
        EventUtils.onEvent("click_how_play", "进入怎么玩页面")

        iv_back.setOnClickListener {
            finish()
        }
    }

    override fun className(): String {
        return HowPlayActivity::class.java.simpleName
    }

    override fun layoutID(): Int {
        return R.layout.activity_how_play
    }
    override fun activity(): Activity {
        return this
    }
}
