package com.ym.modulecommon

import android.app.Application
import android.content.Context

/**
 * Application context for code that has none at hand; App.onCreate calls init first.
 */
object AppliContext {
    private lateinit var app: Application

    fun init(app: Application) {
        this.app = app
    }

    fun get(): Context = app
}
