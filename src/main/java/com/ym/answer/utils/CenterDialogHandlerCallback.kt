/*
 * For message what 0, centers CenterDialog.id_rl_share_image horizontally with a top margin of
 * Utils.dip2px(110). It reassigns the layout params so the change takes effect.
 */
package com.ym.answer.utils

import android.os.Handler
import android.os.Message
import android.widget.RelativeLayout
import com.ym.library.utils.Utils

/**
 *  弹框 handler，调整分享图片位置
 */
internal object CenterDialogHandlerCallback : Handler.Callback {
    override fun handleMessage(msg: Message): Boolean {
        when(msg.what){
            0 ->{
                // The cast is non-nullable, so a null view or params that are not
                // RelativeLayout.LayoutParams throw here.
                var lp = CenterDialog.id_rl_share_image?.layoutParams as RelativeLayout.LayoutParams
                lp.addRule(RelativeLayout.CENTER_HORIZONTAL)
                lp.setMargins(0, Utils.dip2px(110), 0, 0)
                CenterDialog.id_rl_share_image?.layoutParams = lp
            }
        }
        // Returning false lets the Handler's own handleMessage still run afterwards.
        return false
    }
}
