/*
 * Opens screens by taking the Intent that the Rounter proxy builds for a route and starting it.
 * Each jump function calls start, which always launches from the application context and never
 * from an Activity, so callers need no Activity at hand.
 */
package com.ym.library.utils

import android.content.Intent
import com.ym.library.router.RounterApi
import com.ym.modulecommon.AppliContext
import com.ym.modulecommon.router.Rounter

/**
 * Opens screens through their routes from the application context (the router sets
 * FLAG_ACTIVITY_NEW_TASK).
 */
object JumpUtils {
    /**
     * Created once on first use of JumpUtils; each call on the proxy returns a new Intent.
     */
    private val api = Rounter.create(RounterApi::class.java)

    private fun start(intent: Intent) = AppliContext.get().startActivity(intent)

    fun jumpAboutActivity() = start(api.getIntentAbout())

    fun jumpWxLoginActivity() = start(api.getIntentWxLogin())

    fun h5Jump(title: String, url: String, showToolbar: Boolean) =
        start(api.getIntentActivityWeb(title, url, showToolbar))

    fun jumpHowPlayActivity() = start(api.getIntentHowPlay())

    fun jumpClockCrushActivity() = start(api.getIntentClockCrush())
}
