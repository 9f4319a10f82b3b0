package com.ym.answer.module

/** Red-pack receive result; status 105 = refused, reason is shown to the user. */
class CrashEntity {
    var status: Int? = null
    var reason: String? = null
}
