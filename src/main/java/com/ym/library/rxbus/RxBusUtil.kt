package com.ym.library.rxbus

import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

/**
 * App-wide event bus: post() hands an event to every toObservable() of its type.
 * register/unregister only track which objects currently listen.
 */
class RxBusUtil private constructor() {
    private val bus = PublishSubject.create<Any>().toSerialized()
    private val subscribers = HashSet<Any>()

    @Synchronized
    fun register(subscriber: Any) {
        subscribers.add(subscriber)
    }

    @Synchronized
    fun unregister(subscriber: Any) {
        subscribers.remove(subscriber)
    }

    @Synchronized
    fun isRegistered(subscriber: Any) = subscriber in subscribers

    fun post(event: Any) = bus.onNext(event)

    fun <T> toObservable(type: Class<T>): Observable<T> = bus.ofType(type)

    companion object {
        private val instance = RxBusUtil()

        fun getDefault() = instance
    }
}
