/*
 * Declares the withdrawal-related calls: clock and bonus lists, daily and regular withdrawal lists
 * with their submit actions, an upgrade submit, and paged history. Each submit is a POST whose
 * identifier travels as a URL query.
 */
package com.ym.answer.net

import com.ym.answer.module.ClockEntity
import com.ym.answer.module.CrushListEntity
import com.ym.answer.module.CrushResultEntity
import com.ym.answer.module.NomalCrushEntity
import com.ym.answer.module.RecordListEntity
import com.ym.answer.module.RedEntity
import com.ym.library.net.Response
import io.reactivex.Observable
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface ICrushApi {
    @GET("app/v1/answer/clockList")
    fun getClockList(): Observable<Response<ClockEntity>>

    @GET("app/v1/bonus/list")
    fun getRedList():Observable<Response<RedEntity>>

    @GET("app/v1/answer/wdTaskList")
    fun getEveryList(): Observable<Response<CrushListEntity>>

    /**
     * configId is a String here, so it is sent as given, without numeric formatting.
     */
    @POST("app/v1/answer/do_wd_everyDay")
    fun doEveryCrush(@Query("configId")configId:String): Observable<Response<CrushResultEntity>>

    @GET("app/v1/answer/wd_list")
    fun getNomalCrushList(): Observable<Response<List<NomalCrushEntity>>>

    @POST("app/v1/answer/do_wd")
    fun doNomalCrush(@Query("configId")configId:String): Observable<Response<CrushResultEntity>>

    /**
     * 升级提现
     */
    @POST("app/v1/pigbox/do_wd_sign")
    fun doUpgradeCrush(@Query("id")configId:String): Observable<Response<CrushResultEntity>>

    /**
     * page and size are non-null Ints, so both are always present in the query.
     */
    @GET("app/v1/pigbox/wd_history")
    fun getRecordList(@Query("page") page: Int, @Query("size") size: Int): Observable<Response<List<RecordListEntity>>>
}
