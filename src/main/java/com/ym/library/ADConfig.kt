package com.ym.library

/** Ad slot names, sent to the server as slotName and used as Pangle code ids. */
object ADConfig {
    const val AD_COMMOM_BIGIMAGE = "ad_common_bigimage"
    const val AD_VIDEO = "ad_video"
}
