// Stand-in for Pangle's (com.bytedance.sdk.openadsdk) AdSlot: the code id of an ad request.
package com.bytedance.sdk.openadsdk

class AdSlot private constructor(val codeId: String) {

    class Builder {
        private var codeId = ""

        fun setCodeId(codeId: String) = apply { this.codeId = codeId }

        /** The stand-in's ads have no size, so the size is not kept. */
        fun setExpressViewAcceptedSize(width: Float, height: Float) = this

        fun build() = AdSlot(codeId)
    }
}
