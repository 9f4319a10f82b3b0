/*
 * Click listener that forwards the click to the wrapped listener first and only then dismisses the
 * dialog.
 */
package com.ym.answer.utils

import android.app.Dialog
import android.view.View

internal class HomeDialogStyle1ClickAndDismissListener(
    private val onClickListener: View.OnClickListener,
    private val mDialog: Dialog
) : View.OnClickListener {
    override fun onClick(v: View?) {
        onClickListener.onClick(v)
        mDialog.dismiss()
    }

}
