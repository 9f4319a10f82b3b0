package com.ym.library

/** A task of today's task list; status 1 = done. */
class NewsEntity {
    var sid: String? = null
    var title: String? = null
    var coins: Int? = null
    var status: Int? = null
}
