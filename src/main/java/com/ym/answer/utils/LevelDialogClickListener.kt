/*
 * Dismisses the dialog first and only then forwards the click to the wrapped listener.
 */
package com.ym.answer.utils

import android.app.Dialog
import android.view.View

internal class LevelDialogClickListener(private val mDialog: Dialog, private val onClickListener: View.OnClickListener) :  View.OnClickListener {
    override fun onClick(v: View?) {
        mDialog.dismiss()
        onClickListener.onClick(v)
    }

}
