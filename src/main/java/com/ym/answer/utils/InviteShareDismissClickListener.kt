/*
 * Dismisses the dialog on click; a null dialog makes the click a no-op.
 */
package com.ym.answer.utils

import android.app.Dialog
import android.view.View

internal class InviteShareDismissClickListener(private val mDialog: Dialog?) : View.OnClickListener {

    override fun onClick(v: View?) {
        mDialog?.dismiss()
    }

}
