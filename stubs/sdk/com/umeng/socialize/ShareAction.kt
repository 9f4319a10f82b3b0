// Stand-in for Umeng share's (com.umeng.socialize) ShareAction: sharing opens no other app; it
// reports onStart then onResult (onError when there is nothing to share) on the main looper.
package com.umeng.socialize

import android.app.Activity
import android.os.Handler
import com.umeng.socialize.bean.SHARE_MEDIA
import com.umeng.socialize.media.UMImage

class ShareAction(private val activity: Activity) {
    private var platform: SHARE_MEDIA? = null
    private var image: UMImage? = null
    private var listener: UMShareListener? = null

    fun setPlatform(platform: SHARE_MEDIA) = apply { this.platform = platform }

    fun withMedia(image: UMImage) = apply { this.image = image }

    fun setCallback(listener: UMShareListener?) = apply { this.listener = listener }

    fun share() {
        val listener = listener ?: return
        Handler(activity.mainLooper).post {
            listener.onStart(platform)
            if (image == null) listener.onError(platform, IllegalStateException("no media"))
            else listener.onResult(platform)
        }
    }
}
