/*
 * Robolectric tests for feed ads preloaded into the shared cache, and for the client id logged at
 * app start. Both tests wait on background work.
 */
package com.ym.answer

import android.app.Activity
import com.ym.admodule.config.AdManager
import com.ym.admodule.config.ZXADSizeConfig
import com.ym.admodule.csj.TTADUtils
import com.ym.library.ADConfig
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.shadows.ShadowLog

class AdsTest : AppTest() {
    /**
     * Counts the pull_success log lines, one for each ad the feed loader reports as pulled.
     */
    private fun pulled() = ShadowLog.getLogsForTag("EventUtils").count { it.msg.startsWith("pull_success") }

    @Test
    fun feedPreloadsFillTheCacheUpToSixDroppingTheOldest() {
        val a = Robolectric.buildActivity(Activity::class.java).setup().get()
        val cache = TTADUtils.mFeedAdCacheMap
        // The cache map is shared across tests, so it is emptied first and the counts start at
        // zero.
        cache.clear()
        val load = { AdManager.loadFeedAdToCache(ADConfig.AD_COMMOM_BIGIMAGE, a, ZXADSizeConfig(324, 244)) }
        load()
        waitFor("a cached ad") { cache.size == 1 }
        val first = cache[0]
        // Eight loads in all, but only six ads are kept, so the first ad must have been evicted.
        repeat(7) { load() }
        waitFor("eight ads") { pulled() == 8 }
        assertEquals(6, cache.size)
        assertFalse(first in cache)
    }

    @Test
    fun appStartHandsTheIntentServiceAClientId() {
        // The client id is recognized only by its 32-character length; the tag must match exactly,
        // trailing spaces included.
        waitFor("the client id") { ShadowLog.getLogsForTag("clientID:    ").any { it.msg.length == 32 } }
    }
}
