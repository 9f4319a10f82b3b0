package com.ym.modulecommon.utils

import android.content.Context
import android.content.SharedPreferences
import android.provider.Settings
import com.google.gson.Gson
import com.ym.library.module.UserInfoEntity
import com.ym.modulecommon.AppliContext
import java.util.UUID

/**
 * Login state and device values, kept in the "answer_setting" preferences.
 */
object SettingPreference {
    private val sp: SharedPreferences
        get() = AppliContext.get().getSharedPreferences("answer_setting", Context.MODE_PRIVATE)

    private fun put(key: String, value: String?) = sp.edit().putString(key, value).apply()

    private fun get(key: String): String = sp.getString(key, null) ?: ""

    /** ANDROID_ID, or when the system has none an id generated once and kept. */
    fun getAndroidId(): String {
        val id: String? = Settings.Secure.getString(AppliContext.get().contentResolver, Settings.Secure.ANDROID_ID)
        if (!id.isNullOrEmpty()) return id
        return get("android_id").ifEmpty { UUID.randomUUID().toString().replace("-", "").also { put("android_id", it) } }
    }

    fun getUserAgent(): String = System.getProperty("http.agent") ?: ""

    fun getDevice(): String = getAndroidId()

    fun setUid(uid: String?) = put("uid", uid)

    fun getUid(): String = get("uid")

    fun setToken(token: String?) = put("token", token)

    fun getToken(): String = get("token")

    /** Second, separate copy of the login token. */
    fun saveToken(token: String?) = put("saved_token", token)

    /** Stores the user as JSON; null removes it. */
    fun saveUserInfo(info: UserInfoEntity?) = put("user_info", info?.let { Gson().toJson(it) })
}
