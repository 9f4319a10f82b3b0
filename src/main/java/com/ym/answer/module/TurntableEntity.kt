package com.ym.answer.module

class TurntableEntity {
    var list: List<Turntable>? = null

    /** A wheel prize; id 1..6 = sector. */
    class Turntable {
        var id: Int = 0
        var coins: Int? = null
        var name: String? = null
    }
}
