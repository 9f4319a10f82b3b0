/*
 * Closes the dialog it was built with on any click and forwards the event nowhere else.
 */
package com.ym.answer.utils

import android.app.Dialog
import android.view.View

/**
 * 获得拼图弹框 点击关闭
 */
internal class CenterDialogPuzzleCloseClick(private val mDialog: Dialog) : View.OnClickListener {
    override fun onClick(v: View?) {
        mDialog.dismiss()
    }
}
