package com.ym.modulecommon.utils

import com.ym.modulecommon.AppliContext
import com.ym.modulecommon.Constant
import okhttp3.HttpUrl
import okhttp3.Request

object PhoneUtils {
    private val version: String by lazy {
        try {
            AppliContext.get().run { packageManager.getPackageInfo(packageName, 0).versionName } ?: ""
        } catch (e: Exception) {
            ""
        }
    }

    /** Adds the common query params uid, token, device and version, unless the request has them. */
    fun addParam(request: Request, builder: HttpUrl.Builder) {
        val p = Constant.param
        mapOf("uid" to p.uid, "token" to p.token, "device" to p.device, "version" to version).forEach { (k, v) ->
            if (request.url().queryParameter(k) == null) builder.addQueryParameter(k, v ?: "")
        }
    }
}
