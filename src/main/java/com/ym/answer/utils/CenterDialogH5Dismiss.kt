/*
 * Stateless dismiss listener whose callback does nothing, so dismissing runs no extra work.
 */
package com.ym.answer.utils

import android.content.DialogInterface

/**
 * H5 dialog dismiss 监听
 */
internal object CenterDialogH5Dismiss : DialogInterface.OnDismissListener {
    override fun onDismiss(dialogInterface: DialogInterface?) {
    }
}
