// Stand-in for Getui's (com.igexin.sdk) PushManager: once initialised and given the app's
// GTIntentService subclass, it creates that class and hands it a generated client id on the main
// looper. The push service class is ignored; nothing connects to a push server.
package com.igexin.sdk

import android.content.Context
import android.os.Handler
import java.util.UUID

class PushManager private constructor() {
    private var context: Context? = null
    private var intentService: Class<out GTIntentService>? = null

    fun initialize(context: Context, pushService: Class<out PushService>) {
        this.context = context.applicationContext
        deliverClientId()
    }

    fun registerPushIntentService(context: Context, intentService: Class<out GTIntentService>) {
        this.intentService = intentService
        deliverClientId()
    }

    private fun deliverClientId() {
        val context = context ?: return
        val service = intentService ?: return
        Handler(context.mainLooper).post {
            val clientId = UUID.randomUUID().toString().replace("-", "")
            service.getDeclaredConstructor().newInstance().onReceiveClientId(context, clientId)
        }
    }

    companion object {
        private val instance = PushManager()

        @JvmStatic
        fun getInstance() = instance
    }
}
