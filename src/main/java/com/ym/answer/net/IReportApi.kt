/*
 * Declares one GET reporting call whose payload is untyped, using modulecommon's Response wrapper.
 */
package com.ym.answer.net

import com.ym.modulecommon.net.Response
import io.reactivex.Observable
import retrofit2.http.GET

interface IReportApi {

    @GET("app/v1/pigbox/reporting")
    fun report():Observable<Response<Any>>
}
