/*
 * Click listener whose only effect is dismissing the dialog passed at construction.
 */
package com.ym.answer.utils

import android.app.Dialog
import android.view.View

internal class HomeDialogStyle1DismissClickListener(private val mDialog: Dialog) : View.OnClickListener {
    override fun onClick(v: View?) {
        mDialog.dismiss()
    }

}
