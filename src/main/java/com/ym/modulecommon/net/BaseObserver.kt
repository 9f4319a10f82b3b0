package com.ym.modulecommon.net

import io.reactivex.Observer
import io.reactivex.disposables.Disposable

/**
 * Unwraps the envelope: code 200 → onSuccess(data); another code → onFailure(null, code, msg);
 * a transport or parse error → onFailure(e, null, e.message).
 */
abstract class BaseObserver<T> : Observer<Response<T>> {

    abstract fun onSuccess(result: T?)

    abstract fun onFailure(e: Throwable?, code: String?, errorMsg: String?)

    override fun onSubscribe(d: Disposable) {
    }

    override fun onNext(t: Response<T>) {
        if (t.code == 200) onSuccess(t.data) else onFailure(null, t.code.toString(), t.msg)
    }

    override fun onError(e: Throwable) {
        onFailure(e, null, e.message)
    }

    override fun onComplete() {
    }
}
