/*
 * Dismisses the dialog, then acts on dismissMode. "H5_Dismiss" finishes the activity,
 * "H5_Not_Dimiss" forwards the click to the optional listener, and any other value does nothing
 * more.
 */
package com.ym.answer.utils

import android.app.Activity
import android.app.Dialog
import android.view.View

/**
 * 点击事件
 */
internal class CenterDialogHomeCloseClick(
    private val mDialog: Dialog,
    private val dismissMode: String,
    private val activity: Activity,
    private val onClickListener: View.OnClickListener?
) : View.OnClickListener {
    override fun onClick(v: View?) {
        mDialog.dismiss()
        if (dismissMode == "H5_Dismiss"){
            activity.finish()
        }
        if (dismissMode == "H5_Not_Dimiss"){
            onClickListener?.onClick(v)
        }
    }
}
