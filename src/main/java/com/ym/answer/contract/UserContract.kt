/*
 * Declares user-info and invitation requests; View receives a possibly null user and a Boolean
 * invitation flag.
 */
package com.ym.answer.contract

import com.ym.library.module.UserInfoEntity

class UserContract {
    interface Presenter {
        fun getUserInfo()
        fun getInvitation(code:String)
        fun getIsInvitation()
    }

    interface View {
        fun setUserInfo(result: UserInfoEntity?)
        fun onIsVitation(isYes:Boolean)
    }
}
