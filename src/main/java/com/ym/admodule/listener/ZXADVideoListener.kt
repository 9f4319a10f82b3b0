package com.ym.admodule.listener

interface ZXADVideoListener {
    /** The video was watched to the end. */
    fun onSuccess()

    fun onError(errorMsg: String?)

    fun onAdShow()

    fun onAdClose()

    fun onAdVideoBarClick()
}
