/*
 * Declares the user calls, which cover push client-id registration, checking and writing an
 * invitation code, and fetching the user's profile.
 */
package com.ym.answer.net

import com.ym.answer.module.IsInvitationEntity
import com.ym.library.module.UserInfoEntity
import com.ym.library.net.Response
import io.reactivex.Observable
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface IUserApi {

    /**
     * The client id goes in the URL query, and the reply body is left untyped.
     */
    @POST("app/v1/init-push")
    fun reportClientId(@Query("clientId")clientId:String): Observable<Response<Any>>

    @GET("app/v1/pigbox/check_invitation_code")
    fun getIsInvitation(): Observable<Response<IsInvitationEntity>>

    /**
     * The Kotlin parameter id is sent as "inviteCode".
     */
    @POST("app/v1/pigbox/write_invitation_code")
    fun getInvitation(@Query("inviteCode") id: String): Observable<Response<IsInvitationEntity>>


    @GET("app/v1/pigbox/myInfo")
    fun getUserInfo(): Observable<Response<UserInfoEntity>>
}
