/*
 * Dismisses the dialog and finishes the activity when type is 1 or 2 and h5Page is 1. It then
 * reports to H5Listener with "2" for type 1 and "1" for type 0. Type 2 never notifies the
 * listener.
 */
package com.ym.answer.utils

import android.app.Activity
import android.app.Dialog
import android.view.View
import com.ym.answer.listener.H5Listener

/**
 * 点击事件
 */
internal class CenterDialogH5OkClick(private val mDialog: Dialog, private val type: Int,
                                    private val h5Page: Int, private val activity: Activity,
                                    private val listener: H5Listener) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        mDialog.dismiss()
        if (type == 1 || type == 2){
            if (h5Page == 1){
                activity.finish()
            }
        }
        // The listener is called after any finish() call, so for type 1 it runs while the activity
        // is finishing.
        if (type == 1){
            listener.onDialogClose("2")
        }else if (type == 0){
            listener.onDialogClose("1")
        }
        }
}
