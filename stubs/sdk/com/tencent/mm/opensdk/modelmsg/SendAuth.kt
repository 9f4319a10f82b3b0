// Stand-in for WeChat's open SDK (com.tencent.mm.opensdk), which is not served here: the
// authorization request and its response. Unlike the real SDK's Resp, which carries only a code
// that the app's server trades for a token, this Resp also carries the accessToken and openid
// that the stand-in generates, so the login screen can pass them to wxLogin directly.
package com.tencent.mm.opensdk.modelmsg

import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp

class SendAuth private constructor() {
    class Req : BaseReq() {
        var scope: String? = null
    }

    class Resp : BaseResp() {
        var code: String? = null
        var accessToken: String? = null
        var openid: String? = null
    }
}
