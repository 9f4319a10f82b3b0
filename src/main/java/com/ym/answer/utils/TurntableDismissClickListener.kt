/*
 * Click listener that does nothing except dismiss its dialog.
 */
package com.ym.answer.utils

import android.app.Dialog
import android.view.View

internal class TurntableDismissClickListener(private val mDialog: Dialog) : View.OnClickListener {
    override fun onClick(v: View?) {
        mDialog.dismiss()
    }

}
