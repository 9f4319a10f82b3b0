/*
 * Closes the dialog it was built with on any click and forwards the event nowhere else.
 */
package com.ym.answer.utils

import android.app.Dialog
import android.view.View

/**
 * 活动说明点击事件
 */
internal class CenterDialogActivityDescClick(private val mDialog: Dialog) : View.OnClickListener {
    override fun onClick(v: View?) {
        mDialog.dismiss()
    }
}
