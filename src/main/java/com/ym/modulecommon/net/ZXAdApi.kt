/*
 * Retrofit service for ad data: each call returns an RxJava Observable, with three fixed paths and
 * one caller-supplied URL.
 */
package com.ym.modulecommon.net

import com.ym.modulecommon.module.CacheAdEntity
import com.ym.modulecommon.module.NewsEntity
import io.reactivex.Observable
import okhttp3.ResponseBody
import retrofit2.http.GET
import retrofit2.http.Query
import retrofit2.http.Url

interface ZXAdApi {

    @GET("v1/fetch/adAppIds")
    fun getADConfig(@Query("pkg") pkg: String): Observable<Response<Any>>

    @GET("v4/ads")
    fun getAd(@Query("slotName") slotId: String): Observable<Response<List<NewsEntity>>>

    @GET
    fun showAd(@Url url: String): Observable<ResponseBody>

    @GET("v1/ad/init")
    fun getCacheAd(): Observable<Response<CacheAdEntity>>
}
