/*
 * Builds an about screen. init writes a version label into a text view and makes the back icon
 * close the activity. The other overrides give the base activity its class name, layout and
 * activity reference.
 */
package com.ym.answer.activity

import android.app.Activity
import android.content.pm.PackageManager
import com.ym.answer.R
import com.ym.library.net.BaseActivity
import kotlinx.android.synthetic.main.activity_about.*

class AboutActivity : BaseActivity() {


    override fun init() {
        try {
            id_tv_about?.let {
                it.text = StringBuilder().apply {
                    append("版本号：")
                    // For an unknown package, getPackageInfo throws NameNotFoundException, which
                    // is caught below. A null versionName is appended as the text "null".
                    append(packageManager?.getPackageInfo(packageName, 0)?.versionName)
                }.toString()
            }
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
        }
        iv_back?.setOnClickListener {
            finish()
        }
    }

    override fun className(): String {
        return AboutActivity::class.java.simpleName
    }

    override fun layoutID(): Int {
        return R.layout.activity_about
    }
    override fun activity(): Activity {
        return this
    }
}
