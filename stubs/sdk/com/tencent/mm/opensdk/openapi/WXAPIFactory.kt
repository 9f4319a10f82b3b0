// Stand-in for WeChat's open SDK (com.tencent.mm.opensdk), which is not served here. It answers
// as a WeChat user who grants access: sendReq(SendAuth.Req) posts, on the main looper, a
// SendAuth.Resp with errCode ERR_OK, a fresh code, a generated accessToken ("at-<uuid>") and the
// fixed openid "openid-standin-user" to the handler last given to handleIntent (in the real SDK
// WeChat answers through handleIntent; here it only remembers the handler).
package com.tencent.mm.opensdk.openapi

import android.content.Context
import android.content.Intent
import android.os.Handler
import android.os.Looper
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelmsg.SendAuth
import java.util.UUID

interface IWXAPIEventHandler {
    fun onReq(req: BaseReq)
    fun onResp(resp: BaseResp)
}

interface IWXAPI {
    fun handleIntent(intent: Intent?, handler: IWXAPIEventHandler): Boolean
    fun sendReq(req: BaseReq): Boolean
}

object WXAPIFactory {
    fun createWXAPI(context: Context, appId: String): IWXAPI = object : IWXAPI {
        private var handler: IWXAPIEventHandler? = null

        override fun handleIntent(intent: Intent?, handler: IWXAPIEventHandler): Boolean {
            this.handler = handler
            return false
        }

        override fun sendReq(req: BaseReq): Boolean {
            if (req !is SendAuth.Req) return false
            val resp = SendAuth.Resp().apply {
                code = UUID.randomUUID().toString()
                accessToken = "at-" + UUID.randomUUID()
                openid = "openid-standin-user"
            }
            Handler(Looper.getMainLooper()).post { handler?.onResp(resp) }
            return true
        }
    }
}
