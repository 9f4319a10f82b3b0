/*
 * Declares task requests whose results arrive through View: a high-task list, a NewsEntity list
 * for today and a coins string on reward.
 */
package com.ym.answer.contract

import com.ym.answer.module.HighTaskEntity
import com.ym.library.NewsEntity

class MainTaskContract {
    interface Presenter {
        fun getHightTaskList()
        fun getTaskList(sloatName:String)
        fun getTaskReceiver(sid:String,coins:String)
    }

    interface View {
        fun setHighTaskList(result:List<HighTaskEntity>)
        fun setOnTodayTaskList(result:List<NewsEntity>)
        fun onTaskReward(coins:String)
    }
}
