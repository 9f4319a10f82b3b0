/*
 * Declares the shop calls, covering the goods list, purchase, order history and address, along
 * with red-pack receipt, sign-in and upgrade lists, and the ranking and order-show feeds. Most
 * calls pass only query parameters. saveAddress is the one call that sends a request body.
 */
package com.ym.answer.net

import com.ym.answer.module.CrashEntity
import com.ym.answer.module.HistoryEntity
import com.ym.answer.module.MallEntity
import com.ym.answer.module.MyAddressEntity
import com.ym.answer.module.PlayerPostingEntity
import com.ym.answer.module.RankingEntity
import com.ym.answer.module.SignEntity
import com.ym.answer.module.TaskEntity
import com.ym.library.net.Response
import io.reactivex.Observable
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface IMallApi {

    /**
     * 商品兑换历史
     */
    @GET("app/v1/pigbox/shop/order")
    fun getHistoryList(): Observable<Response<List<HistoryEntity>>>

    @GET("app/v1/pigbox/shop/list")
    fun getLotMallList(): Observable<Response<MallEntity>>

    @GET("app/v1/pigbox/shop/address")
    fun getMyAddress(): Observable<Response<MyAddressEntity>>

    /**
     * The caller builds the RequestBody, including its media type. Gson conversion applies only to
     * the returned Response<String>.
     */
    @POST("app/v1/pigbox/shop/update_address")
    fun saveAddress(@Body body: RequestBody): Observable<Response<String>>

    @POST("app/v1/pigbox/hongbao/receive")
    fun getReceiverRedPack(@Query("id") id: Int): Observable<Response<CrashEntity>>

    @GET("app/v1/pigbox/signList")
    fun getSignList(): Observable<Response<List<SignEntity>>>

    @GET("app/v1/pigbox/upgradeList")
    fun getTaskList(): Observable<Response<List<TaskEntity>>>

    /**
     * page and size are nullable. Retrofit leaves out a query parameter whose value is null, so
     * passing null lets the server use its defaults.
     */
    @GET("app/v1/pigbox/ranking")
    fun getRanking(@Query("page") page: Int?, @Query("size") size: Int?): Observable<Response<RankingEntity>>

    /**
     * This returns the list of ListBean directly, while getRanking wraps it in RankingEntity.
     */
    @GET("app/v1/pigbox/ranking_yesterday")
    fun getYestodayRanking(@Query("page") page: Int?, @Query("size") size: Int?): Observable<Response<List<RankingEntity.ListBean>>>

    /**
     * A purchase is made with a GET call, and its result is parsed as MyAddressEntity.
     */
    @GET("app/v1/pigbox/shop/buy")
    fun payProduct(@Query("goodsId")goodsId:Int): Observable<Response<MyAddressEntity>>

    @GET("app/v1/pigbox/shop/order_show")
    fun getPlayerList(@Query("page") page: Int?, @Query("size") size: Int?): Observable<Response<List<PlayerPostingEntity>>>

}
