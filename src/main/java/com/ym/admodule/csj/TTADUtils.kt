package com.ym.admodule.csj

import android.content.Context
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTNativeExpressAd

object TTADUtils {
    /** Preloaded feed ads, oldest first (a list despite the name). */
    val mFeedAdCacheMap: MutableList<TTNativeExpressAd> = ArrayList()

    fun adNative(context: Context) = TTAdNative(context)
}
