package com.ym.answer.module

/** A withdraw record; status is the text shown, e.g. 已到账. */
class RecordListEntity {
    var title: String? = null
    var money: String? = null
    var createTime: String? = null
    var status: String? = null
}
