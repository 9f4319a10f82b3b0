/*
 * Extends NoDoubleClickListener. On a click it dismisses the dialog first, then calls the wrapped
 * listener's onNoDoubleClick directly with the same view.
 */
package com.ym.answer.utils

import android.app.Dialog
import android.view.View
import com.ym.modulecommon.base.NoDoubleClickListener

/**
 * 答对弹框：先关闭弹框再转发点击
 */
class CenterDialogEvenRightCloseClick(private val mDialog: Dialog, private val onClickListener: NoDoubleClickListener) : NoDoubleClickListener() {
    override fun onNoDoubleClick(v: View?) {
        mDialog.dismiss()
        onClickListener.onNoDoubleClick(v)
    }
}
