/*
 * Stateless dismiss listener whose callback does nothing, so dismissing runs no extra work.
 */
package com.ym.answer.utils

import android.content.DialogInterface

/**
 * 金币弹框 dialog dismiss 监听
 */
internal object CenterDialogCoinsDismiss : DialogInterface.OnDismissListener {
    override fun onDismiss(dialogInterface: DialogInterface?) {
    }
}
