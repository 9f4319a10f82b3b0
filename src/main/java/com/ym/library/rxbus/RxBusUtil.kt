package com.ym.library.rxbus

/**
 * App-wide event bus. Nothing posts events yet, so it only tracks which objects listen.
 */
class RxBusUtil private constructor() {
    private val subscribers = HashSet<Any>()

    @Synchronized
    fun register(subscriber: Any) {
        subscribers.add(subscriber)
    }

    @Synchronized
    fun unregister(subscriber: Any) {
        subscribers.remove(subscriber)
    }

    companion object {
        private val instance = RxBusUtil()

        fun getDefault() = instance
    }
}
