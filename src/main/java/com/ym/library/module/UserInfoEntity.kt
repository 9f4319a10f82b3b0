/*
 * User account fields, all nullable and mutable; SettingPreference.saveUserInfo stores it as JSON.
 */
package com.ym.library.module

class UserInfoEntity {
    var token: String? = null
    var uid: String? = null
    var nickname: String? = null
    var coins: Int? = null
    var cash: String? = null
    var signDays: Int? = null
}
