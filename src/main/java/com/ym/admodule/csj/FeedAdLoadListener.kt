/*
 * Handles the result of a native express ad request. Empty results and errors both log a
 * pull-failure event and call the callback's onAdFail. A non-empty result logs a pull success and
 * appends the first ad to the shared TTADUtils cache list, which is trimmed from the front.
 */
package com.ym.admodule.csj

import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTNativeExpressAd
import com.ym.admodule.config.ZXADCallback
import com.ym.modulecommon.module.NewsEntity
import com.ym.modulecommon.utils.EventUtils

class FeedAdLoadListener(private val newsEntity: NewsEntity,
                         private val callback: ZXADCallback
) : TTAdNative.NativeExpressAdListener {
    override fun onNativeExpressAdLoad(ads: MutableList<TTNativeExpressAd>?) {
        if (ads.isNullOrEmpty()) {
            EventUtils.onEventPullFail(newsEntity, EventUtils.AD_MODEL_BIGIMG)
            callback.onAdFail()
            return
        }
        EventUtils.onEventPullSuccess(newsEntity, EventUtils.AD_MODEL_BIGIMG)
        ads[0]?.let {
            //缓存超过5个时销毁最早缓存的广告
            if (TTADUtils.mFeedAdCacheMap.size > 5) {
                TTADUtils.mFeedAdCacheMap.removeAt(0).destroy()
            }
            TTADUtils.mFeedAdCacheMap.add(it)
        }
    }

    override fun onError(code: Int, message: String?) {
        EventUtils.onEventPullFail(newsEntity, EventUtils.AD_MODEL_BIGIMG)

        callback.onAdFail()
    }

}
