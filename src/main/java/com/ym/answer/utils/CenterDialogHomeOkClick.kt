/*
 * Forwards the click with iv_ok as the source view instead of the view actually clicked. The
 * dialog is dismissed only after the wrapped listener returns.
 */
package com.ym.answer.utils

import android.app.Dialog
import android.view.View
import android.widget.ImageView
import com.ym.library.NoDoubleClickListener

/**
 * 确定按钮点击，以确定图片作为点击源转发
 */
internal class CenterDialogHomeOkClick(
    private val onClickListener: View.OnClickListener,
    private val iv_ok: ImageView,
    private val mDialog: Dialog
) :
    NoDoubleClickListener() {
    override fun onNoDoubleClick(v: View) {
        onClickListener.onClick(iv_ok)
        mDialog.dismiss()
    }
}
