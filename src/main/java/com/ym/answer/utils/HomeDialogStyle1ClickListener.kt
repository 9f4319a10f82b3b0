/*
 * Forwards the clicked view to the wrapped listener, then dismisses the dialog; when
 * onNoDoubleClick fires is decided by the NoDoubleClickListener base class.
 */
package com.ym.answer.utils

import android.app.Dialog
import android.view.View
import com.ym.library.NoDoubleClickListener

class HomeDialogStyle1ClickListener(
        private val onClickListener: View.OnClickListener,
        private val mDialog: Dialog
) : NoDoubleClickListener() {
    override fun onNoDoubleClick(view: View) {
        onClickListener.onClick(view)
        mDialog.dismiss()
    }

}
