/*
 * Receives push SDK callbacks by extending GTIntentService. Only the client-ID hook has a body.
 * The service pid, passthrough data, online state, command result, and notification arrived and
 * clicked hooks are all accepted and ignored.
 */
package com.ym.answer

import android.content.Context
import com.igexin.sdk.GTIntentService
import com.igexin.sdk.message.GTCmdMessage
import com.igexin.sdk.message.GTNotificationMessage
import com.igexin.sdk.message.GTTransmitMessage
import com.ym.modulecommon.utils.LogUtils

/**
 * 继承 GTIntentService 接收来自个推的消息, 目前只打印收到的 cid
 */
class DemoIntentService : GTIntentService() {
    override fun onReceiveServicePid(context: Context?, pid: Int) {}

    override fun onReceiveMessageData(context: Context?, msg: GTTransmitMessage?) {
    }

    override fun onReceiveClientId(context: Context?, clientid: String?) {
        // The client ID is nullable and is handed to the logger unchecked.
        LogUtils.d("clientID:    ", clientid)
    }

    override fun onReceiveOnlineState(context: Context?, online: Boolean) {}

    override fun onReceiveCommandResult(context: Context?, cmdMessage: GTCmdMessage?) {
    }

    override fun onNotificationMessageClicked(context: Context?, msg: GTNotificationMessage?) {
    }

    override fun onNotificationMessageArrived(context: Context?, msg: GTNotificationMessage?) {
    }


}
