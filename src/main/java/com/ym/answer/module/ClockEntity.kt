package com.ym.answer.module

/** Check-in record: clockNumber days in a row, one Clock per day of the cycle. */
class ClockEntity {
    var clockNumber: Int? = null
    var clockList: List<Clock>? = null

    /** status 1 = checked in that day. */
    class Clock {
        var day: Int? = null
        var date: String? = null
        var status: Int? = null
    }
}
