/*
 * Dismisses the dialog from onNoDoubleClick; which clicks reach it is decided by
 * NoDoubleClickListener.
 */
package com.ym.answer.utils

import android.app.Dialog
import android.view.View
import com.ym.library.NoDoubleClickListener

class RedCoinNoDoubleDismissListener(private val mDialog: Dialog) : NoDoubleClickListener() {
    override fun onNoDoubleClick(view: View) {
        mDialog.dismiss()

    }

}
