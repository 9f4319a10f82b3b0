// Stand-in for Pangle's (com.bytedance.sdk.openadsdk) ad loader: every request is answered on the
// main looper with one local ad, or with an error when the slot has no code id. No network.
package com.bytedance.sdk.openadsdk

import android.content.Context
import android.os.Handler

class TTAdNative(context: Context) {

    interface NativeExpressAdListener {
        fun onError(code: Int, message: String?)

        fun onNativeExpressAdLoad(ads: MutableList<TTNativeExpressAd>?)
    }

    interface RewardVideoAdListener {
        fun onError(code: Int, message: String?)

        fun onRewardVideoAdLoad(ad: TTRewardVideoAd?)
    }

    private val main = Handler(context.mainLooper)

    fun loadNativeExpressAd(adSlot: AdSlot, listener: NativeExpressAdListener) {
        main.post {
            if (adSlot.codeId.isEmpty()) listener.onError(-1, NO_CODE_ID)
            else listener.onNativeExpressAdLoad(mutableListOf(TTNativeExpressAd()))
        }
    }

    fun loadRewardVideoAd(adSlot: AdSlot, listener: RewardVideoAdListener) {
        main.post {
            if (adSlot.codeId.isEmpty()) listener.onError(-1, NO_CODE_ID)
            else listener.onRewardVideoAdLoad(TTRewardVideoAd())
        }
    }

    private companion object {
        const val NO_CODE_ID = "no code id"
    }
}
