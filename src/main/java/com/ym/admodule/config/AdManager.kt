/*
 * Fetches ad lists from the feed server and plays reward videos through the ad SDK. Each server
 * item starts one native express ad load, reported to FeedAdLoadListener with the shared
 * feedCallback. loadReward turns the SDK's two load callbacks into one (ad, error) function.
 * playRewardAd uses an ad from rewardCache or loads one on demand, and loadNextCacheRewardVideoAd
 * refills that cache. Calling loadNextCacheRewardVideoAd for a slot before playRewardAd lets the
 * video show without waiting, and each cached ad is shown at most once.
 */
package com.ym.admodule.config

import android.app.Activity
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTRewardVideoAd
import com.ym.admodule.csj.FeedAdLoadListener
import com.ym.admodule.csj.TTADUtils
import com.ym.admodule.listener.ZXADVideoListener
import com.ym.modulecommon.Constant
import com.ym.modulecommon.module.NewsEntity
import com.ym.modulecommon.net.BaseObserver
import com.ym.modulecommon.net.NetConfig
import com.ym.modulecommon.net.RxSchedulers
import com.ym.modulecommon.net.ZXAdApi
import com.ym.modulecommon.utils.LogUtils
import com.ym.modulecommon.utils.PhoneUtils
import com.ym.modulecommon.utils.SettingPreference
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

/**
 * The app's ad logic: feed ads named by the server are preloaded into TTADUtils' cache, reward
 * videos are shown through Pangle and the next one is kept ready per slot.
 */
object AdManager {
    private const val TAG = "AdManager"

    /** Same base URL, common params and headers as AppClient's APIs. */
    private val adApi: ZXAdApi by lazy {
        // Built once, on the first use of adApi, because the delegate is lazy.
        val client = OkHttpClient.Builder()
            .addInterceptor { chain ->
                val request = chain.request()
                val url = request.url().newBuilder()
                // The URL builder goes to PhoneUtils.addParam before the request is rebuilt, so
                // whatever it adds is sent with the request.
                PhoneUtils.addParam(request, url)
                // Both header values are read on every request, so later changes apply to later
                // calls.
                chain.proceed(
                    request.newBuilder().url(url.build())
                        .addHeader("aid", SettingPreference.getAndroidId())
                        .addHeader("env", Constant.param.env)
                        .build()
                )
            }
            .build()
        Retrofit.Builder()
            .client(client)
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .addConverterFactory(GsonConverterFactory.create())
            .baseUrl(NetConfig.BASE_FEED_URL)
            .build()
            .create(ZXAdApi::class.java)
    }

    private val feedCallback = object : ZXADCallback {
        override fun onAdFail() = LogUtils.d(TAG, "feed ad failed")
    }

    /** Reward videos loaded ahead, one per slot. */
    private val rewardCache = HashMap<String, TTRewardVideoAd>()

    /** Asks the server for the slot's ad items and loads one Pangle feed ad for each. */
    fun loadFeedAdToCache(slot: String, activity: Activity, size: ZXADSizeConfig) {
        adApi.getAd(slot)
            .compose(RxSchedulers.observableIO2Main())
            .subscribe(object : BaseObserver<List<NewsEntity>>() {
                override fun onSuccess(result: List<NewsEntity>?) {
                    // A null or empty result loads nothing. Each item starts its own load: with
                    // two items, one having slotId null, the codes used are that item's slotId and
                    // the requested slot.
                    result?.forEach {
                        val adSlot = AdSlot.Builder()
                            .setCodeId(it.slotId ?: slot)
                            .setExpressViewAcceptedSize(size.width.toFloat(), size.height.toFloat())
                            .build()
                        TTADUtils.adNative(activity)
                            .loadNativeExpressAd(adSlot, FeedAdLoadListener(it, feedCallback))
                    }
                }

                // Failure is only logged and nothing is retried.
                override fun onFailure(e: Throwable?, code: String?, errorMsg: String?) {
                    LogUtils.d(TAG, "ads of $slot: $code $errorMsg")
                }
            })
    }

    /** Shows the slot's preloaded reward video, or loads one; onError when none can be had. */
    fun playRewardAd(slot: String, scene: String, activity: Activity, listener: ZXADVideoListener) {
        LogUtils.d(TAG, "reward video $slot for $scene")
        // remove, not get: the cached ad leaves the map, so it cannot be shown twice, and the slot
        // stays empty until loadNextCacheRewardVideoAd runs again.
        val cached = rewardCache.remove(slot)
        if (cached != null) {
            showReward(cached, activity, listener)
            return
        }
        loadReward(slot, activity) { ad, error ->
            if (ad != null) showReward(ad, activity, listener) else listener.onError(error)
        }
    }

    fun loadNextCacheRewardVideoAd(slot: String, activity: Activity) {
        if (slot in rewardCache) return
        // A failed preload is dropped without a report, and the next playRewardAd then loads on
        // demand.
        loadReward(slot, activity) { ad, _ -> if (ad != null) rewardCache[slot] = ad }
    }

    private fun loadReward(slot: String, activity: Activity, done: (TTRewardVideoAd?, String?) -> Unit) {
        val adSlot = AdSlot.Builder().setCodeId(slot).build()
        TTADUtils.adNative(activity).loadRewardVideoAd(adSlot, object : TTAdNative.RewardVideoAdListener {
            // A failure reaches done as a null ad with the SDK's message.
            override fun onError(code: Int, message: String?) = done(null, message)

            // The fixed text only matters when the SDK hands back a null ad; when there is an ad,
            // callers ignore the message.
            override fun onRewardVideoAdLoad(ad: TTRewardVideoAd?) = done(ad, "no reward video")
        })
    }

    private fun showReward(ad: TTRewardVideoAd, activity: Activity, listener: ZXADVideoListener) {
        // The listener is set before showRewardVideoAd so the events of this showing reach it.
        // Only show, completion and close are forwarded.
        ad.setRewardAdInteractionListener(object : TTRewardVideoAd.RewardAdInteractionListener {
            override fun onAdShow() = listener.onAdShow()

            override fun onVideoComplete() = listener.onSuccess()

            override fun onAdClose() = listener.onAdClose()
        })
        ad.showRewardVideoAd(activity)
    }
}
