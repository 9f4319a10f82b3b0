/*
 * Handles a click, filtered through NoDoubleClickListener, the same way UpdateRedPackClickListener
 * does: it dismisses the dialog, then calls clickUpdateRedPack(0.00) on a non-null listener.
 */
package com.ym.answer.utils

import android.app.Dialog
import android.view.View

import com.ym.library.NoDoubleClickListener
import com.ym.library.OnUpdateClickListener

internal class UpdateRedPackSecondClickListener(private val dialog: Dialog, private val listener: OnUpdateClickListener?) : NoDoubleClickListener() {

    override fun onNoDoubleClick(view: View) {
        dialog.dismiss()
        listener?.clickUpdateRedPack(0.00)

    }

}
