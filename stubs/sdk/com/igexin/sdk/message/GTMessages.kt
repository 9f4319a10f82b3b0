// Stand-in for Getui's (com.igexin.sdk.message) message types: empty, as the stand-in never sends
// messages.
package com.igexin.sdk.message

class GTTransmitMessage

class GTCmdMessage

class GTNotificationMessage
