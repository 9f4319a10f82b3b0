/*
 * Both logins take an access token and openid and answer through one callback: a success flag plus
 * a nullable user.
 */
package com.ym.answer.contract

import com.ym.library.module.UserInfoEntity

class WxLoginContract {
    interface Presenter {
        fun wxLogin(accessToken:String,openid:String)
        fun wxTestLogin(accessToken:String,openid:String)
    }

    interface View {
        fun wxLoginResult(success:Boolean,userInfoEntity:UserInfoEntity?)
    }
}
