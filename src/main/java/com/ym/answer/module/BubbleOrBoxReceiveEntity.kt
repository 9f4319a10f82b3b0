package com.ym.answer.module

class BubbleOrBoxReceiveEntity {
    var coins: Int? = null
}
