package com.ym.answer.module

/** A task; coins is non-null because MainTaskPresenter calls coins.toInt() without a safe call. */
class HighTaskEntity {
    var sid: String? = null
    var title: String? = null
    var coins: Double = 0.0
    var status: Int? = null
}
