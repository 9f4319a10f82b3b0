/*
 * Runnable that asks AdManager to load a feed ad into cache for the ADConfig.AD_COMMOM_BIGIMAGE
 * slot, tied to the given activity.
 */
package com.ym.answer.utils

import android.app.Activity
import com.ym.admodule.config.AdManager
import com.ym.admodule.config.ZXADSizeConfig
import com.ym.library.ADConfig
import com.ym.library.utils.PhoneUtils
import com.ym.library.utils.Utils

/**
 * 广告加载
 */
internal class CenterDialogH5LoadAdRunnable(private val activity: Activity) : Runnable {
    override fun run() {
        // The size config takes the screen width passed through Utils.px2dip minus 38, with 250 as
        // its second argument.
        AdManager.loadFeedAdToCache(
                ADConfig.AD_COMMOM_BIGIMAGE, activity,
                ZXADSizeConfig(Utils.px2dip(PhoneUtils.getScreenWidth(activity)) - 38, 250)
            )
    }
}
