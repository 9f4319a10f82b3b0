package com.ym.answer.module

/** A withdraw option (also the item of CrushListEntity and RedEntity); status 1 = done. */
class NomalCrushEntity {
    var id: Int? = null
    var configId: String? = null
    var money: String? = null
    var title: String? = null
    var status: Int? = null
}
