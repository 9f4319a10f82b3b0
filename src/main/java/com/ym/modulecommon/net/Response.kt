package com.ym.modulecommon.net

/**
 * Server envelope `{"code": 200, "msg": "...", "data": ...}`; code 200 means success.
 */
class Response<T>(val code: Int = 0, val msg: String? = null, val data: T? = null)
