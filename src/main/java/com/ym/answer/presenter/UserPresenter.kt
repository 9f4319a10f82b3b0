/*
 * Runs the user-related requests on AppClient.userApi and turns each outcome into a view callback.
 * getInvitation reports nothing back. getIsInvitation becomes a true or false flag. getUserInfo
 * delivers either an entity or null. The only state is mView, which is read when each reply
 * arrives.
 */
package com.ym.answer.presenter

import com.ym.answer.contract.UserContract
import com.ym.answer.module.IsInvitationEntity
import com.ym.answer.net.AppClient
import com.ym.library.module.UserInfoEntity
import com.ym.library.net.BaseObserver
import com.ym.library.net.RxSchedulers

class UserPresenter(var mView: UserContract.View) : UserContract.Presenter {

    /**
     * The code is sent, but success and failure both do nothing, so the view learns nothing about
     * the outcome.
     */
    override fun getInvitation(code: String) {
        AppClient.userApi.getInvitation(code)
                .compose(RxSchedulers.observableIO2Main())
                .subscribe(object: BaseObserver<IsInvitationEntity>(){
                    override fun onSuccess(result: IsInvitationEntity?) {

                    }

                    // The code parameter here shadows getInvitation's code, so inside this body it
                    // means the error code.
                    override fun onFailure(e: Throwable?, code: String?, errorMsg: String?) {

                    }

                })
    }

    override fun getIsInvitation() {
        AppClient.userApi.getIsInvitation()
                .compose(RxSchedulers.observableIO2Main())
                .subscribe(object: BaseObserver<IsInvitationEntity>(){
                    // Any success counts as true, even when the body is null, because result is
                    // never checked. Only onFailure reports false.
                    override fun onSuccess(result: IsInvitationEntity?) {
                        mView.onIsVitation(true)
                    }

                    override fun onFailure(e: Throwable?, code: String?, errorMsg: String?) {
                        mView.onIsVitation(false)
                    }

                })
    }

    override fun getUserInfo(){
        AppClient.userApi.getUserInfo()
            .compose(RxSchedulers.observableIO2Main())
            .subscribe(object : BaseObserver<UserInfoEntity>() {
                // A null body and a failure both end in setUserInfo(null), so the view cannot tell
                // them apart.
                override fun onSuccess(result: UserInfoEntity?) {
                    if(result!=null){
                        mView.setUserInfo(result)
                    }else{
                        mView.setUserInfo(null)
                    }
                }

                override fun onFailure(e: Throwable?, code: String?, errorMsg: String?) {
                    mView.setUserInfo(null)
                }
            })

    }
}
