/*
 * Declares the endpoints for answering questions, turntable draws, award claims, WeChat login and
 * card collecting. Every argument is a @Query, so it is sent in the URL even for POST calls, which
 * have no body here. Each method yields Observable<Response<T>>, with T parsed by Gson.
 */
package com.ym.answer.net

import com.ym.answer.module.AnswerEntity
import com.ym.answer.module.BubbleOrBoxReceiveEntity
import com.ym.answer.module.HomeInfoEntity
import com.ym.answer.module.ProgressEntity
import com.ym.answer.module.PuzzleEntity
import com.ym.answer.module.QuestionListEntigy
import com.ym.answer.module.TurntableEntity
import com.ym.library.module.UserInfoEntity
import com.ym.library.net.Response
import io.reactivex.Observable
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface IAppApi {

    @GET("app/v1/answer/home")
    fun getHomeInfo(): Observable<Response<HomeInfoEntity>>

    @GET("app/v1/answer/questionList")
    fun questionList(@Query("size") size: Int): Observable<Response<List<QuestionListEntigy>>>

    /**
     * Both ids travel as URL query parameters on a bodyless POST.
     */
    @POST("app/v1/answer/answer")
    fun answerQuestion(@Query("aid") aid: Int, @Query("qid") qid: Int): Observable<Response<AnswerEntity>>

    @GET("app/v1/answer/progress")
    fun getRedProgress(@Query("index") index: Int): Observable<Response<ProgressEntity>>

    @GET("app/v1/answer/resurrection")
    fun lookVideoRecover(): Observable<Response<HomeInfoEntity>>

    @GET("app/v1/answer/watchAds")
    fun watchAds(@Query("type") type: Int): Observable<Response<HomeInfoEntity>>

    @GET("app/v1/pigbox/mammon/list")
    fun getTurntableList(): Observable<Response<TurntableEntity>>

    /**
     * This endpoint and turnV2 below both return a single Turntable. This one is keyed by guide,
     * and turnV2 is keyed by taskId.
     */
    @GET("app/v1/pigbox/mammon/turn")
    fun getTurntableLotteryResult(@Query("guide") guide:Int): Observable<Response<TurntableEntity.Turntable>>

    @GET("app/v1/pigbox/mammon/turnV2")
    fun getTurntableResult(@Query("taskId") taskId: Int): Observable<Response<TurntableEntity.Turntable>>

    /**
     * The Kotlin parameter id is sent under the key "sid".
     */
    @POST("app/v3/common/award/multiple")
    fun h5Receive(@Query("sid")id: String): Observable<Response<BubbleOrBoxReceiveEntity>>

    @POST("app/v1/pigbox/wxLogin")
    fun wxLogin(@Query("accessToken")accessToken: String,@Query("openid")openid: String):Observable<Response<UserInfoEntity>>

    /**
     * The query keys are sent exactly as written, including "unioinid". Renaming the Kotlin
     * parameters changes nothing on the wire.
     */
    @POST("app/v1/auth/wxLogintest")
    fun wxtestLogin(@Query("accessToken")accessToken: String,@Query("openid")openid: String,@Query("unioinid")unioinid: String):Observable<Response<UserInfoEntity>>

    @GET("app/v1/collect-card/list")
    fun getCollectCard():Observable<Response<PuzzleEntity>>

    @GET("app/v1/collect-card/open")
    fun  openCard():Observable<Response<PuzzleEntity>>

    /**
     * The parameter named id is sent as "index"; the same holds for advPutOrAdd below.
     */
    @GET("app/v1/collect-card/put")
    fun getCollectCardPut(@Query("index") id: Int):Observable<Response<PuzzleEntity>>

    @GET("app/v1/collect-card/advPutOrAdd")
    fun getCollectCardPutorAdd(@Query("index") id: Int):Observable<Response<PuzzleEntity>>

    /**
     * Like the other collect-card calls, this one returns the full PuzzleEntity.
     */
    @GET("app/v1/collect-card/adv")
    fun getCollectCardAdv():Observable<Response<PuzzleEntity>>

    @GET("app/v1/collect-card/automatic")
    fun getCollectCardAutoMatic():Observable<Response<PuzzleEntity>>
}
