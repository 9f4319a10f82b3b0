// Stand-in for Getui's (com.igexin.sdk) push service: an empty bound-less service to subclass.
package com.igexin.sdk

import android.app.Service
import android.content.Intent
import android.os.IBinder

open class PushService : Service() {
    override fun onBind(intent: Intent?): IBinder? = null
}
