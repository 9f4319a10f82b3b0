// Stand-in for Pangle's (com.bytedance.sdk.openadsdk) reward video: showing it plays nothing; it
// reports show, complete and close to its listener on the main looper.
package com.bytedance.sdk.openadsdk

import android.app.Activity
import android.os.Handler

class TTRewardVideoAd {

    interface RewardAdInteractionListener {
        fun onAdShow()

        fun onVideoComplete()

        fun onAdClose()
    }

    private var listener: RewardAdInteractionListener? = null

    fun setRewardAdInteractionListener(listener: RewardAdInteractionListener) {
        this.listener = listener
    }

    fun showRewardVideoAd(activity: Activity) {
        Handler(activity.mainLooper).post {
            listener?.run {
                onAdShow()
                onVideoComplete()
                onAdClose()
            }
        }
    }
}
