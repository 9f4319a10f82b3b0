/*
 * Exchanges a WeChat access token and openid for a user session and spreads the result across
 * shared state. On success the token and uid are written to SettingPreference and to the two
 * Constant holders, and the device is copied from preferences. The view is then told true. A reply
 * with no token clears only the stored token. A failure clears uid, token and saved user info
 * unless the error code is "200". wxTestLogin repeats all of this against a different endpoint.
 */
package com.ym.answer.presenter

import android.text.TextUtils
import com.ym.answer.contract.WxLoginContract
import com.ym.answer.net.AppClient
import com.ym.library.module.UserInfoEntity
import com.ym.library.net.BaseObserver
import com.ym.library.net.RxSchedulers
import com.ym.modulecommon.Constant
import com.ym.modulecommon.utils.SettingPreference

/**
 * Description: 微信登录
 */
class WxLoginPresenter(private var mView: WxLoginContract.View) : WxLoginContract.Presenter {
    /**
     * Every branch ends in exactly one wxLoginResult call.
     */
    override fun wxLogin(accessToken: String, openid: String) {
        AppClient.appApi.wxLogin(accessToken, openid)
                .compose(RxSchedulers.observableIO2Main())
                .subscribe(object : BaseObserver<UserInfoEntity>() {
                    override fun onSuccess(result: UserInfoEntity?) {

                        val token = result?.token
                        // TextUtils.isEmpty treats both null and "" as empty. So a reply whose
                        // token is "" takes the else branch even when result is non-null.
                        if (result != null && !TextUtils.isEmpty(token)) {
                            // The token goes into both SettingPreference setters and into
                            // Constant.param, so later requests built from Constant.param carry
                            // it.
                            SettingPreference.setToken(token)
                            SettingPreference.saveToken(token)
                            Constant.param.token = token

                            SettingPreference.setUid(result.uid)
                            // This names com.ym.library.Constant in full, which is a different
                            // class from the imported com.ym.modulecommon.Constant used for param.
                            com.ym.library.Constant.Utils.userId = result.uid
                            Constant.param.uid = result.uid
                            // The device field is refreshed from preferences here, only after a
                            // login succeeds.
                            Constant.param.device = SettingPreference.getDevice()
                            mView.wxLoginResult(true, result)
                        } else {
                            // Only the token is cleared in this branch. The uid and Constant.param
                            // keep their earlier values.
                            SettingPreference.setToken("")
                            mView.wxLoginResult(false, null)
                        }
                    }

                    override fun onFailure(e: Throwable?, code: String?, errorMsg: String?) {
                        // TextUtils.equals(null, "200") is false, so a null code also clears the
                        // session. Only the exact code "200" keeps it.
                        if (!TextUtils.equals(code, "200")) {
                            Constant.param.uid = ""
                            Constant.param.token = ""
                            SettingPreference.setUid("")
                            SettingPreference.setToken("")
                            SettingPreference.saveUserInfo(null)
                        }
                        mView.wxLoginResult(false, null)
                    }

                })
    }

    /**
     * Follows wxLogin step for step. The difference is the wxtestLogin endpoint and a fixed third
     * argument that callers cannot change.
     */
    override fun wxTestLogin(accessToken: String, openid: String) {
        AppClient.appApi.wxtestLogin(accessToken, openid, "xxx_union_131")
                .compose(RxSchedulers.observableIO2Main())
                .subscribe(object : BaseObserver<UserInfoEntity>() {
                    override fun onSuccess(result: UserInfoEntity?) {

                        val token = result?.token
                        if (result != null && !TextUtils.isEmpty(token)) {
                            SettingPreference.setToken(token)
                            SettingPreference.saveToken(token)
                            Constant.param.token = token

                            SettingPreference.setUid(result.uid)
                            com.ym.library.Constant.Utils.userId = result.uid
                            Constant.param.uid = result.uid
                            Constant.param.device = SettingPreference.getDevice()
                            mView.wxLoginResult(true, result)
                        } else {
                            SettingPreference.setToken("")
                            mView.wxLoginResult(false, null)
                        }
                    }

                    // Uses the same clearing rule as wxLogin: any code other than "200", null
                    // included, wipes uid, token and saved user info.
                    override fun onFailure(e: Throwable?, code: String?, errorMsg: String?) {
                        if (!TextUtils.equals(code, "200")) {
                            Constant.param.uid = ""
                            Constant.param.token = ""
                            SettingPreference.setUid("")
                            SettingPreference.setToken("")
                            SettingPreference.saveUserInfo(null)
                        }
                        mView.wxLoginResult(false, null)
                    }

                })
    }
}
