package com.ym.modulecommon.module

class UserInfoEntity {
    var token: String? = null
    var uid: String? = null
    var nickname: String? = null
    var headImg: String? = null
}
