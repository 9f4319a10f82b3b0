/*
 * Shared stateless dismiss listener object whose onDismiss callback takes no action.
 */
package com.ym.answer.utils

import android.content.DialogInterface

internal object RedCoinDismissListener : DialogInterface.OnDismissListener {
    override fun onDismiss(dialog: DialogInterface?) {
    }

}
