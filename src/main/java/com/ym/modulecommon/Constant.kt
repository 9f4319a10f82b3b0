package com.ym.modulecommon

import com.ym.modulecommon.utils.SettingPreference

object Constant {
    /** Values sent with every request (query params and the env header). */
    val param = Param()

    class Param {
        var env: String = "release"

        /** token and uid read and write the stored preference, so they always agree with it. */
        var token: String?
            get() = SettingPreference.getToken()
            set(value) = SettingPreference.setToken(value)

        var uid: String?
            get() = SettingPreference.getUid()
            set(value) = SettingPreference.setUid(value)

        var device: String? = null
            get() = field ?: SettingPreference.getDevice()
    }
}
