/*
 * Task-list loading and task reward claiming run through these methods over AppClient.mainTaskApi.
 * The two list methods forward only non-empty lists to mView and stay silent on failure. The claim
 * method is the only one here that gives feedback both ways, using toasts shown through
 * AppliContext. The presenter keeps no state besides the view.
 */
package com.ym.answer.presenter

import android.widget.Toast
import com.ym.answer.contract.MainTaskContract
import com.ym.answer.module.HighTaskEntity
import com.ym.answer.net.AppClient
import com.ym.library.NewsEntity
import com.ym.library.net.BaseObserver
import com.ym.library.net.RxSchedulers
import com.ym.modulecommon.AppliContext

class MainTaskPresenter(var mView: MainTaskContract.View) : MainTaskContract.Presenter {

    /**
     * The high-task list reaches setHighTaskList only when it holds at least one entry.
     */
    override fun getHightTaskList() {
        AppClient.mainTaskApi.getTaskList()
                .compose(RxSchedulers.observableIO2Main())
                .subscribe(object : BaseObserver<List<HighTaskEntity>>() {
                    override fun onFailure(e: Throwable?, code: String?, errorMsg: String?) {
                    }

                    override fun onSuccess(result: List<HighTaskEntity>?) {
                        if (result != null && !result.isEmpty()) {
                            mView.setHighTaskList(result)
                        }

                    }
                })
    }

    /**
     * The today-task response is a list of NewsEntity, and a non-empty list goes to
     * setOnTodayTaskList.
     */
    override fun getTaskList(sloatName: String) {
        AppClient.mainTaskApi.getTodayTask()
                .compose(RxSchedulers.observableIO2Main())
                .subscribe(object : BaseObserver<List<NewsEntity>>() {
                    override fun onSuccess(result: List<NewsEntity>?) {
                        if (!result.isNullOrEmpty()) {
                            mView.setOnTodayTaskList(result)
                        }

                    }

                    override fun onFailure(e: Throwable?, code: String?, errorMsg: String?) {

                    }
                })

    }

    /**
     * The task is claimed by sid alone. On success the reward goes through toInt() and back to a
     * string before it reaches onTaskReward, and the success toast shows even when coins is null,
     * in which case onTaskReward is skipped.
     */
    override fun getTaskReceiver(sid: String, coins: String) {
        AppClient.mainTaskApi.getTaskReceiver(sid)
                .compose(RxSchedulers.observableIO2Main())
                .subscribe(object : BaseObserver<HighTaskEntity>() {
                    override fun onSuccess(result: HighTaskEntity?) {
                        if (result?.coins != null) {
                            mView.onTaskReward(result.coins.toInt().toString())
                        }
                        Toast.makeText(AppliContext.get(), "领取成功", Toast.LENGTH_SHORT).show()

                    }

                    override fun onFailure(e: Throwable?, code: String?, errorMsg: String?) {
                        // The failure toast is fixed text, so errorMsg and code are never shown to
                        // the user.
                        Toast.makeText(AppliContext.get(), "领取失败", Toast.LENGTH_SHORT).show()
                    }
                })

    }
}
