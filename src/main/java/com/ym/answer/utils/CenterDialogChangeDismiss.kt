/*
 * Stateless dismiss listener whose callback does nothing, so dismissing runs no extra work.
 */
package com.ym.answer.utils

import android.content.DialogInterface

/**
 * 换一组 dialog dismiss 监听
 */
internal object CenterDialogChangeDismiss : DialogInterface.OnDismissListener {
    override fun onDismiss(dialogInterface: DialogInterface?) {
    }
}
