/*
 * Forwards the click only when dismissMode is "0", "H5_Dismiss" or "H5_Not_Dimiss". The dialog is
 * dismissed in every case, after any forwarding.
 */
package com.ym.answer.utils

import android.app.Dialog
import android.view.View
import com.ym.library.NoDoubleClickListener

/**
 * 仅在指定 dismissMode 时转发点击，随后关闭弹框
 */
internal class CenterDialogHomeLinkClick(
    private val dismissMode: String,
    private val onClickListener: View.OnClickListener,
    private val mDialog: Dialog
) :
    NoDoubleClickListener() {
    override fun onNoDoubleClick(v: View) {
        if (dismissMode == "0" || dismissMode == "H5_Dismiss" || dismissMode == "H5_Not_Dimiss") {
            onClickListener.onClick(v)
        }
        mDialog.dismiss()
    }
}
