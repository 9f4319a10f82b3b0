/*
 * A shared singleton dismiss listener whose onDismiss does nothing.
 */
package com.ym.answer.utils

import android.content.DialogInterface

internal object TurntableDismissListener : DialogInterface.OnDismissListener{
    override fun onDismiss(dialog: DialogInterface?) {
    }
}
