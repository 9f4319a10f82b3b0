/*
 * Stores iv_pig_upgrade's on-screen coordinates in Constant.animationLocation before forwarding
 * the click, so the listener can read them. The dialog is dismissed afterwards.
 */
package com.ym.answer.utils

import android.app.Dialog
import android.view.View
import android.widget.ImageView
import com.ym.library.Constant

/**
 * 记录小猪图片在屏幕上的位置后转发点击
 */
internal class CenterDialogHomePigClick(
    private val iv_pig_upgrade: ImageView?,
    private val onClickListener: View.OnClickListener,
    private val mDialog: Dialog
) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        // If iv_pig_upgrade is null, the stored array stays {0, 0}.
        val location = IntArray(2)
        iv_pig_upgrade?.getLocationOnScreen(location)
        Constant.animationLocation = location
        onClickListener.onClick(v)
        mDialog.dismiss()
    }
}
