/*
 * Wraps another click listener. A click first dismisses the dialog, then passes the same clicked
 * view to the wrapped listener, so that handler runs with the dialog already closed.
 */
package com.ym.answer.utils

import android.app.Dialog
import android.view.View

/**
 * 获得拼图弹框 点击监听：关闭弹框后转发点击
 */
internal class CenterDialogPuzzleOkClick(private val mDialog: Dialog, private val onClickListener: View.OnClickListener) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        mDialog.dismiss()
        onClickListener.onClick(v)
    }
}
