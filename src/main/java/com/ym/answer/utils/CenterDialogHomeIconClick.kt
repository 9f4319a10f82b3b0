/*
 * Forwards the click with id_iv_btn_1 as the source view instead of the view actually clicked. The
 * dialog is dismissed afterwards.
 */
package com.ym.answer.utils

import android.app.Dialog
import android.view.View
import android.widget.ImageView
import com.ym.library.NoDoubleClickListener

/**
 * 按钮点击，以按钮图片作为点击源转发
 */
internal class CenterDialogHomeIconClick(
    private val onClickListener: View.OnClickListener,
    private val id_iv_btn_1: ImageView,
    private val mDialog: Dialog
) :
    NoDoubleClickListener() {
    override fun onNoDoubleClick(v: View) {
        onClickListener.onClick(id_iv_btn_1)
        mDialog.dismiss()
    }
}
