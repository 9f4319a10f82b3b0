/*
 * Runs the WeChat sign-in. A tap sends an authorization request, and the reply arrives in onResp.
 * A valid reply is passed to WxLoginPresenter, whose answer in wxLoginResult either opens the main
 * screen or shows a failure. The status text tracks each step.
 */
package com.ym.answer.activity

import android.app.Activity
import android.view.View
import android.widget.Toast
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.ym.answer.R
import com.ym.answer.contract.WxLoginContract
import com.ym.answer.presenter.WxLoginPresenter
import com.ym.library.NoDoubleClickListener
import com.ym.library.module.UserInfoEntity
import com.ym.library.net.BaseActivity
import com.ym.library.router.RounterApi
import com.ym.modulecommon.router.Rounter
import kotlinx.android.synthetic.main.activity_wx_login.*

/**
 * WeChat login: asks WeChat for authorization, then logs in with the access token and openid.
 */
class WxLoginActivity : BaseActivity(), WxLoginContract.View, IWXAPIEventHandler {
    private val presenter = WxLoginPresenter(this)
    private lateinit var wxApi: IWXAPI

    override fun init() {
        wxApi = WXAPIFactory.createWXAPI(this, WX_APP_ID)
        // Passes the launching intent to the WeChat API so that any reply it carries is delivered
        // to onResp.
        wxApi.handleIntent(intent, this)
        wx_login_btn.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(view: View) {
                wx_login_status.text = "正在请求微信授权…"
                // Asks for the snsapi_userinfo scope, and the result comes back through onResp.
                wxApi.sendReq(SendAuth.Req().apply { scope = "snsapi_userinfo" })
            }
        })
    }

    // Requests coming from WeChat are ignored.
    override fun onReq(req: BaseReq) {
    }

    override fun onResp(resp: BaseResp) {
        // A reply of another type, a non-OK error code such as a cancel, or a missing token or
        // openid all end in the same failure message.
        val auth = resp as? SendAuth.Resp
        val token = auth?.accessToken
        val openid = auth?.openid
        if (resp.errCode == BaseResp.ErrCode.ERR_OK && token != null && openid != null) {
            wx_login_status.text = "正在登录…"
            presenter.wxLogin(token, openid)
        } else {
            fail("微信授权失败")
        }
    }

    override fun wxLoginResult(success: Boolean, userInfoEntity: UserInfoEntity?) {
        if (success && userInfoEntity != null) {
            startActivity(Rounter.create(RounterApi::class.java).getIntentMain())
            // finish removes the login screen, so pressing back on the main screen does not return
            // here.
            finish()
        } else {
            fail("登录失败，请重试")
        }
    }

    private fun fail(msg: String) {
        wx_login_status.text = msg
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show()
    }

    override fun className(): String = WxLoginActivity::class.java.simpleName

    override fun layoutID(): Int = R.layout.activity_wx_login

    override fun activity(): Activity = this

    companion object {
        private const val WX_APP_ID = "wx_answer_app"
    }
}
