package com.ym.answer.module

/** A sign-in day; id = its red pack, status 1 = received. */
class SignEntity {
    var id: Int? = null
    var day: Int? = null
    var money: String? = null
    var status: Int? = null
}
