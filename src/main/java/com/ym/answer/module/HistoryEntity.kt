package com.ym.answer.module

/** One exchange order; status is the text shown, e.g. 已发货. */
class HistoryEntity {
    var goodsName: String? = null
    var price: String? = null
    var createTime: String? = null
    var status: String? = null
}
