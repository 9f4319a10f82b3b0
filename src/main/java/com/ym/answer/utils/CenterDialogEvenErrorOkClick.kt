/*
 * Extends NoDoubleClickListener. It calls the wrapped listener's onNoDoubleClick first and
 * dismisses the dialog afterwards, so the wrapped handler runs while the dialog is still showing.
 */
package com.ym.answer.utils

import android.app.Dialog
import android.view.View
import com.ym.modulecommon.base.NoDoubleClickListener

/**
 * 答错弹框：先转发点击再关闭弹框
 */
class CenterDialogEvenErrorOkClick(private val onClickListener: NoDoubleClickListener, private val mDialog: Dialog) : NoDoubleClickListener() {
    override fun onNoDoubleClick(v: View?) {
        onClickListener.onNoDoubleClick(v)
        mDialog.dismiss()
    }
}
