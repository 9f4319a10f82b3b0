/*
 * At process start, sets up the shared app context, then starts the push SDK and registers its
 * intent service.
 */
package com.ym.answer

import android.app.Application
import com.igexin.sdk.PushManager
import com.ym.modulecommon.AppliContext

class App : Application() {
    override fun onCreate() {
        super.onCreate()
        AppliContext.init(this)
        PushManager.getInstance().initialize(this, DemoPushService::class.java)
        PushManager.getInstance().registerPushIntentService(this, DemoIntentService::class.java)
    }
}
