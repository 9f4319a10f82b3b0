package com.ym.modulecommon.module

/** A feed ad slot. */
class NewsEntity {
    var slotId: String? = null
}
