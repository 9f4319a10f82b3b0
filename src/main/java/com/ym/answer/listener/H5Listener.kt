package com.ym.answer.listener

interface H5Listener {
    /** type is "1" or "2", as sent by the H5 reward dialog's buttons. */
    fun onDialogClose(type: String)
}
