/*
 * Dismisses the dialog, and also finishes the host activity when type is 1 or 2 and h5Page is 1.
 * Any other combination only closes the dialog.
 */
package com.ym.answer.utils

import android.app.Activity
import android.app.Dialog
import android.view.View

/**
 * 点击关闭弹框，H5 页面时同时关闭页面
 */
internal class CenterDialogH5CloseClick(private val mDialog: Dialog, private val type: Int,
                                    private val h5Page: Int, private val activity: Activity) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        mDialog.dismiss()
        if (type == 1 || type == 2){
            if (h5Page == 1){
                activity.finish()
            }
        }

        }
}
