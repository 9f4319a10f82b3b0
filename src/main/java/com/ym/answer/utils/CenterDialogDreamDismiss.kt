/*
 * Stateless dismiss listener whose callback does nothing, so dismissing runs no extra work.
 */
package com.ym.answer.utils

import android.content.DialogInterface

/**
 * 梦想弹框 dialog dismiss 监听
 */
internal object CenterDialogDreamDismiss : DialogInterface.OnDismissListener {
    override fun onDismiss(dialogInterface: DialogInterface?) {
    }
}
