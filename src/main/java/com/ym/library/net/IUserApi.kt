/*
 * Declares Retrofit endpoints for login, user info, the version check, coin rewards, video
 * check-in and WeChat binding. Most return an RxJava Observable of the wrapped Response type. The
 * last two take a full address through @Url and return the raw retrofit2.Response with a
 * ResponseBody, so callers get the status and an unparsed body.
 */
package com.ym.library.net

import com.ym.library.module.CoinEntity
import com.ym.library.module.VersionEntity
import com.ym.library.module.WxBindEntity
import com.ym.modulecommon.module.UserInfoEntity

import io.reactivex.Observable

import okhttp3.ResponseBody

import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.Url

/**
 * Paths without a leading slash resolve against the base URL's path, while the leading slash in
 * readAddCoins resolves from the host root, as Retrofit's relative URL rules define.
 */
interface IUserApi {
    /**
     * 用户注册登陆接口  目前为游客登陆
     */
    @POST("app/v1/auth/tourist-login")
    fun deveiceLogin(): Observable<Response<UserInfoEntity>>

    /**
     * 获取用户信息
     */
    @GET("app/v1/location/user/info")
    fun getUserInfo(): Observable<Response<UserInfoEntity>>

    /**
     * 更新版本
     *
     */
    @GET("api/v1/version/com.ym.answer")
    fun getVersion(): Observable<Response<VersionEntity>>

    /** 视频看激励可以添加100金币
        type：类型[1-开屏; 2-列表; 3-详情; 4-弹窗;5-激励视频;6-提现成功窗口；7-信息流广告;8-横幅广告]
     */
    @POST("app/v2/novel/storeCoin")
    fun addCoins(@Query("md5") sessionId: String,@Query("type") type: Int,@Query("sid") sid: String,@Query("slot_id") slot_id: String): Observable<Response<CoinEntity>>

    /**
     * 上报视频打卡
     */
    @GET("app/v1/homepage/reporting")
    fun videoReport(): Observable<Response<String>>

    /**
     * 绑定微信
     */
    @GET("app/v2/novel/setWithdrawWx")
    fun bindWx(@Query("openId") oppenid: String,@Query("token") token: String): Observable<Response<WxBindEntity>>

    /**
     * 阅读提现
     */
    @POST("/app/v2/task/kkz/storeCoin")
    fun readAddCoins(@Query("md5") md5: String, @Query("type") type: Long, @Query("adId") sid: String, @Query("slot_id") slot_id: String,@Query("adSign") adSign: String): Observable<Response<CoinEntity>>

    /**
     * web接口Get方式
     */
    @GET
    fun webApiGet(@Url url: String): Observable<retrofit2.Response<ResponseBody>>

    /**
     * web接口Post方式
     */

    @POST
    fun webApiPost(@Url url: String): Observable<retrofit2.Response<ResponseBody>>
}
