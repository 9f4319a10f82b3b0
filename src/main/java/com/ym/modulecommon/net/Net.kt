package com.ym.modulecommon.net

/** This module's callers share the envelope, observer and schedulers of com.ym.library.net. */
typealias Response<T> = com.ym.library.net.Response<T>

typealias BaseObserver<T> = com.ym.library.net.BaseObserver<T>

typealias RxSchedulers = com.ym.library.net.RxSchedulers
