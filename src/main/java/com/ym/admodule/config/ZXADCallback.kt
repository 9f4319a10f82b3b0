/*
 * Failure callback handed to feed ad loads.
 */
package com.ym.admodule.config

interface ZXADCallback {
    fun onAdFail()
}
