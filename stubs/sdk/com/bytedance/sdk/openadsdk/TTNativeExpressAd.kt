// Stand-in for Pangle's (com.bytedance.sdk.openadsdk) native express (feed) ad: holds nothing.
package com.bytedance.sdk.openadsdk

class TTNativeExpressAd {
    /** Nothing to release in the stand-in. */
    fun destroy() {
    }
}
