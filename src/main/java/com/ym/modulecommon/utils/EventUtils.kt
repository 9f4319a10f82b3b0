/*
 * Logs ad pull outcomes under the EventUtils tag. Each line holds the event name, the ad model,
 * and then the ad entity as JSON.
 */
package com.ym.modulecommon.utils

import android.util.Log
import com.google.gson.Gson
import com.ym.modulecommon.module.NewsEntity

/** Ad pull events; written to the log. */
object EventUtils {
    const val AD_MODEL_BIGIMG = "bigimg"

    fun onEventPullFail(news: NewsEntity, model: String) = log("pull_fail", news, model)

    fun onEventPullSuccess(news: NewsEntity, model: String) = log("pull_success", news, model)

    private fun log(event: String, news: NewsEntity, model: String) {
        Log.i("EventUtils", "$event $model ${Gson().toJson(news)}")
    }
}
