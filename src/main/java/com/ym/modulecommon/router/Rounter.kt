/*
 * Builds an implementation of a route interface at runtime with a JDK dynamic proxy, so a new
 * route needs only an annotated function. One invocation handler serves every call. On each call
 * it reads the method's annotations again and returns a new Intent, so no Intent is shared between
 * callers.
 */
package com.ym.modulecommon.router

import android.content.Intent
import android.net.Uri
import android.os.Parcelable
import java.io.Serializable
import java.lang.reflect.InvocationHandler
import java.lang.reflect.Method
import java.lang.reflect.Proxy

/**
 * Implements a route interface: each @RounterUri function returns an ACTION_VIEW Intent for its
 * uri, with every @RounterParam argument as an extra, ready to start from any Context.
 */
object Rounter {
    @Suppress("UNCHECKED_CAST")
    fun <T> create(api: Class<T>): T =
        Proxy.newProxyInstance(api.classLoader, arrayOf<Class<*>>(api), object : InvocationHandler {
            override fun invoke(proxy: Any, method: Method, args: Array<out Any?>?): Any? {
                // A method without @RounterUri, such as toString or hashCode from Object, is
                // invoked on the handler object itself and not on the proxy.
                val uri = method.getAnnotation(RounterUri::class.java)
                    ?: return method.invoke(this, *(args ?: emptyArray<Any?>()))
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse(uri.value))
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                // A parameter without @RounterParam is skipped. The annotation's value becomes the
                // extra key.
                method.parameterAnnotations.forEachIndexed { i, annotations ->
                    val key = annotations.filterIsInstance<RounterParam>().firstOrNull()?.value
                        ?: return@forEachIndexed
                    // The first matching branch wins, so an Int becomes an int extra. A type not
                    // listed goes in as its toString() text, and null goes in as a null String.
                    when (val v = args!![i]) {
                        is String -> intent.putExtra(key, v)
                        is Int -> intent.putExtra(key, v)
                        is Boolean -> intent.putExtra(key, v)
                        is Long -> intent.putExtra(key, v)
                        is Double -> intent.putExtra(key, v)
                        is Parcelable -> intent.putExtra(key, v)
                        is Serializable -> intent.putExtra(key, v)
                        else -> intent.putExtra(key, v?.toString())
                    }
                }
                return intent
            }
        }) as T
}
