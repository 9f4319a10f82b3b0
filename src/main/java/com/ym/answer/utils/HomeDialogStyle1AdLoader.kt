/*
 * Runnable that, when run, asks AdManager to preload the common big-image feed ad into its cache
 * for the given activity.
 */
package com.ym.answer.utils

import android.app.Activity
import com.ym.admodule.config.AdManager
import com.ym.admodule.config.ZXADSizeConfig
import com.ym.library.ADConfig
import com.ym.library.utils.PhoneUtils
import com.ym.library.utils.Utils

internal class HomeDialogStyle1AdLoader(private val activity: Activity): Runnable {
    override fun run() {
        // Width is Utils.px2dip of the screen width minus 36, so 360 gives 324; height is fixed at
        // 244.
        AdManager.loadFeedAdToCache(
            ADConfig.AD_COMMOM_BIGIMAGE, activity,
            ZXADSizeConfig(Utils.px2dip(PhoneUtils.getScreenWidth(activity)) - 36, 244)
        )
    }
}
