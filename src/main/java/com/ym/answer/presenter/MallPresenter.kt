/*
 * The mall, address, player post, task, sign-in, red-pack and ranking screens all get their data
 * from these methods over AppClient.mallApi. Each method composes its request with
 * RxSchedulers.observableIO2Main and subscribes a BaseObserver that either forwards the result to
 * mView or reports through showFailToast. The methods differ in how they treat empty results: some
 * skip them, some turn them into a toast, and some replace them with defaults. The only state is
 * the view reference, so the methods are independent and can be called in any order.
 */
package com.ym.answer.presenter

import com.ym.answer.contract.MallContract
import com.ym.answer.module.CrashEntity
import com.ym.answer.module.HistoryEntity
import com.ym.answer.module.MallEntity
import com.ym.answer.module.MyAddressEntity
import com.ym.answer.module.PlayerPostingEntity
import com.ym.answer.module.RankingEntity
import com.ym.answer.module.SignEntity
import com.ym.answer.module.TaskEntity
import com.ym.answer.net.AppClient
import com.ym.library.net.BaseObserver
import com.ym.library.net.RxSchedulers
import okhttp3.RequestBody

/**
 * Any screen that implements MallContract.View can use this presenter, and each method calls only
 * the view members it needs.
 */
class MallPresenter(var mView: MallContract.View) : MallContract.Presenter {

    /**
     * A non-null mall entity goes to setMallList, and a failure leaves the list unchanged with no
     * message.
     */
    override fun getMallList() {
        AppClient.mallApi.getLotMallList()
                .compose(RxSchedulers.observableIO2Main())
                .subscribe(object : BaseObserver<MallEntity>() {
                    override fun onSuccess(result: MallEntity?) {
                        if (result != null) {
                            mView.setMallList(result)
                        }

                    }

                    override fun onFailure(e: Throwable?, code: String?, errorMsg: String?) {
                    }
                })
    }

    /**
     * Unlike the task and sign lists, an empty history list is still forwarded, because only null
     * is filtered out, so the view can clear itself when there is no history.
     */
    override fun getHistoryList() {
        AppClient.mallApi.getHistoryList()
                .compose(RxSchedulers.observableIO2Main())
                .subscribe(object : BaseObserver<List<HistoryEntity>>() {
                    override fun onSuccess(result: List<HistoryEntity>?) {
                        if (result != null) {
                            mView.setHistory(result)
                        }

                    }

                    override fun onFailure(e: Throwable?, code: String?, errorMsg: String?) {

                    }
                })
    }

    /**
     * Null address data is dropped. A failure is silent too, so the view cannot tell a missing
     * address from a failed request.
     */
    override fun getMyAddress() {
        AppClient.mallApi.getMyAddress()
                .compose(RxSchedulers.observableIO2Main())
                .subscribe(object : BaseObserver<MyAddressEntity>() {
                    override fun onFailure(e: Throwable?, code: String?, errorMsg: String?) {

                    }

                    override fun onSuccess(result: MyAddressEntity?) {
                        if (result != null) {
                            mView.setMyAddress(result)
                        }

                    }
                })

    }

    /**
     * The caller builds the RequestBody. The String result is ignored, and both outcomes reach the
     * view, through saveSuccess or saveFail.
     */
    override fun saveAddress(requestBody: RequestBody) {
        AppClient.mallApi.saveAddress(requestBody)
                .compose(RxSchedulers.observableIO2Main())
                .subscribe(object : BaseObserver<String>() {
                    override fun onSuccess(result: String?) {
                        mView.saveSuccess()
                    }

                    override fun onFailure(e: Throwable?, code: String?, errorMsg: String?) {
                        mView.saveFail()
                    }

                })
    }

    override fun payProduct(goodId: Int) {
        AppClient.mallApi.payProduct(goodId)
                .compose(RxSchedulers.observableIO2Main())
                .subscribe(object : BaseObserver<MyAddressEntity>() {
                    override fun onSuccess(result: MyAddressEntity?) {

                    }

                    override fun onFailure(e: Throwable?, code: String?, errorMsg: String?) {

                    }
                })
    }

    /**
     * An empty page is reported as a toast and not as an empty list. For example, asking for page
     * 3 when only two pages exist shows the empty-data toast and does not call setPlayerList,
     * while a request failure shows the server-error toast.
     */
    override fun getPlayerList(page: Int, size: Int) {
        AppClient.mallApi.getPlayerList(page, size)
                .compose(RxSchedulers.observableIO2Main())
                .subscribe(object : BaseObserver<List<PlayerPostingEntity>>() {
                    override fun onSuccess(result: List<PlayerPostingEntity>?) {
                        if(result != null && !result.isEmpty()){
                            mView.setPlayerList(result)
                        }else{
                            mView.showFailToast("返回数据为空")
                        }

                    }

                    override fun onFailure(e: Throwable?, code: String?, errorMsg: String?) {
                        mView.showFailToast("服务器异常")
                    }
                })

    }

    /**
     * Only a non-empty task list reaches setTaskList.
     */
    override fun getTaskList() {
        AppClient.mallApi.getTaskList()
                .compose(RxSchedulers.observableIO2Main())
                .subscribe(object : BaseObserver<List<TaskEntity>>() {
                    override fun onSuccess(result: List<TaskEntity>?) {
                        if (result != null && !result.isEmpty()) {
                            mView.setTaskList(result)
                        }

                    }

                    override fun onFailure(e: Throwable?, code: String?, errorMsg: String?) {

                    }
                })
    }

    /**
     * The sign list uses the same non-empty check as the task list, and a failure is silent.
     */
    override fun getSignList() {
        AppClient.mallApi.getSignList()
                .compose(RxSchedulers.observableIO2Main())
                .subscribe(object : BaseObserver<List<SignEntity>>() {
                    override fun onFailure(e: Throwable?, code: String?, errorMsg: String?) {

                    }

                    override fun onSuccess(result: List<SignEntity>?) {
                        if (result != null && !result.isEmpty()) {
                            mView.setSignList(result)
                        }

                    }
                })
    }

    /**
     * Both branches report through showFailToast. A status of 105 shows the reason unchanged. Any
     * other status shows the reason with "_200" appended, and a null result or a null reason shows
     * just "_200", because orEmpty turns the null into an empty string.
     */
    override fun getReceiverRedPack(id: Int) {
        AppClient.mallApi.getReceiverRedPack(id)
                .compose(RxSchedulers.observableIO2Main())
                .subscribe(object : BaseObserver<CrashEntity>() {
                    override fun onSuccess(result: CrashEntity?) {
                        if (result?.status == 105) {
                            mView.showFailToast(result.reason)
                        } else {
                            mView.showFailToast(result?.reason.orEmpty() + "_200")
                        }

                    }

                    override fun onFailure(e: Throwable?, code: String?, errorMsg: String?) {
                        mView.showFailToast(errorMsg)
                    }
                })

    }

    /**
     * A null result becomes a default RankingEntity(), so setRankingList always gets an object. A
     * failure passes errorMsg, which may be null, straight to showFailToast.
     */
    override fun getRanking(page: Int, size: Int) {
        AppClient.mallApi.getRanking(page, size)
                .compose(RxSchedulers.observableIO2Main())
                .subscribe(object : BaseObserver<RankingEntity>() {
                    override fun onSuccess(result: RankingEntity?) {
                        mView.setRankingList(result ?: RankingEntity())

                    }

                    override fun onFailure(e: Throwable?, code: String?, errorMsg: String?) {

                        mView.showFailToast(errorMsg)
                    }
                })

    }

    /**
     * The yesterday ranking comes back as a bare list of RankingEntity.ListBean, not a wrapping
     * RankingEntity, so it has a separate view method, setYesRankingList.
     */
    override fun getYestodayRanking(page: Int, size: Int) {//昨日排行
        AppClient.mallApi.getYestodayRanking(page, size)
                .compose(RxSchedulers.observableIO2Main())
                .subscribe(object : BaseObserver<List<RankingEntity.ListBean>>() {
                    override fun onSuccess(result: List<RankingEntity.ListBean>?) {
                        // A null or empty list is not forwarded, but a failure still reaches the user
                        // through showFailToast.
                        if (!result.isNullOrEmpty()) {
                            mView.setYesRankingList(result)
                        }


                    }

                    override fun onFailure(e: Throwable?, code: String?, errorMsg: String?) {
                        mView.showFailToast(errorMsg)
                    }
                })


    }
}
