package com.ym.answer.module

/** An upgrade task; status 1 = done. */
class TaskEntity {
    var id: Int? = null
    var title: String? = null
    var money: String? = null
    var status: Int? = null
}
