/*
 * Stateless dismiss listener whose callback does nothing, so dismissing runs no extra work.
 */
package com.ym.answer.utils

import android.content.DialogInterface

/**
 * 首页弹框 dismiss 监听
 */
internal object CenterDialogHomeDismiss : DialogInterface.OnDismissListener {
    override fun onDismiss(dialogInterface: DialogInterface?) {
    }
}
