/*
 * Declares the task calls: today's tasks as NewsEntity items, the visible or hidden task list, and
 * reward claims by task sid.
 */
package com.ym.answer.net

import com.ym.answer.module.HighTaskEntity
import com.ym.library.NewsEntity
import com.ym.library.net.Response
import io.reactivex.Observable
import retrofit2.http.GET
import retrofit2.http.Query

interface ITaskApi {
    /**
     * 获取今日任务.
     */
    @GET("app/v1/game/pigbox/taskList")
    fun getTodayTask(): Observable<Response<List<NewsEntity>>>

    /**
     * 获取显隐任务.
     */
    @GET("app/v1/task/list")
    fun getTaskList(): Observable<Response<List<HighTaskEntity>>>

    /**
     * taskSid is sent under the key "sid", and the reward reply is parsed as a single
     * HighTaskEntity.
     */
    @GET("app/v1/game/pigbox/taskReward")
    fun getTaskReceiver(@Query("sid") taskSid: String): Observable<Response<HighTaskEntity>>
}
