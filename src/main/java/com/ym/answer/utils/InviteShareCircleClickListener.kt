/*
 * Snapshots CenterDialog's shared share-image view as a bitmap and sends it to WeChat Moments
 * through Umeng's ShareAction, with results reported to CenterDialog.shareListener.
 */
package com.ym.answer.utils

import android.app.Activity
import android.view.View
import android.widget.RelativeLayout
import com.umeng.socialize.ShareAction
import com.umeng.socialize.bean.SHARE_MEDIA
import com.umeng.socialize.media.UMImage
import com.ym.library.utils.Utils

internal class InviteShareCircleClickListener(private val activity: Activity) : View.OnClickListener {

    override fun onClick(v: View?) {
        // A zero width or height means the view is not laid out yet, so the click does nothing.
        if (CenterDialog.id_rl_share_image!=null&& CenterDialog.id_rl_share_image!!.width>0&& CenterDialog.id_rl_share_image!!.height>0) {
            val bitmap = CenterDialog.loadBitmapFromView(CenterDialog.id_rl_share_image!!)
            // The snapshot is taken before this change centres the view with a 110dp top margin;
            // the cast throws unless the parent supplies RelativeLayout.LayoutParams.
            val relativeParams = CenterDialog.id_rl_share_image?.layoutParams as RelativeLayout.LayoutParams
            relativeParams.addRule(RelativeLayout.CENTER_HORIZONTAL)
            relativeParams.setMargins(0, Utils.dip2px(110), 0, 0)
            CenterDialog.id_rl_share_image?.layoutParams = relativeParams
            if (bitmap!=null) {
                ShareAction(activity)
                        .setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE)
                        .withMedia(UMImage(activity, bitmap))
                        .setCallback(CenterDialog.shareListener)
                        .share()
            }
        }

    }

}
