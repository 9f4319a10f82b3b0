/*
 * Handles a click, filtered through NoDoubleClickListener, by dismissing the dialog first and then
 * calling clikUpdateToReceiverRedPack on the listener if one was given.
 */
package com.ym.answer.utils

import android.app.Dialog
import android.view.View

import com.ym.library.NoDoubleClickListener
import com.ym.library.OnUpdateClickListener

internal class ReceiveRedPackClickListener(private val dialog: Dialog, private val listener: OnUpdateClickListener?) : NoDoubleClickListener() {

    override fun onNoDoubleClick(view: View) {
        dialog.dismiss()
        listener?.clikUpdateToReceiverRedPack()

    }

}
