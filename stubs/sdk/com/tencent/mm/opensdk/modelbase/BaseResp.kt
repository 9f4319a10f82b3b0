// Stand-in for WeChat's open SDK (com.tencent.mm.opensdk), which is not served here: the request
// and response bases with only the members the login screen uses.
package com.tencent.mm.opensdk.modelbase

abstract class BaseReq

abstract class BaseResp {
    var errCode = ErrCode.ERR_OK

    object ErrCode {
        const val ERR_OK = 0
    }
}
