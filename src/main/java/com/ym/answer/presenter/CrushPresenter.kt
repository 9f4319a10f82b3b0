/*
 * Crush screen data flows through these methods: each one sends a single request through
 * AppClient, composes it with RxSchedulers.observableIO2Main, and subscribes an anonymous
 * BaseObserver whose success callback passes the result to mView. Besides the view, the presenter
 * keeps no state, so calls can come in any order and repeat, and every call is its own
 * subscription. Every failure callback in this presenter is empty, so on a failed request the view
 * keeps what it last showed. The three crush actions share one result path: show the reason as a
 * toast if there is one, then call setEveryCrush.
 */
package com.ym.answer.presenter

import android.widget.Toast
import com.ym.answer.contract.CrushContract
import com.ym.answer.module.ClockEntity
import com.ym.answer.module.CrushListEntity
import com.ym.answer.module.CrushResultEntity
import com.ym.answer.module.MallEntity
import com.ym.answer.module.NomalCrushEntity
import com.ym.answer.module.RecordListEntity
import com.ym.answer.module.RedEntity
import com.ym.answer.net.AppClient
import com.ym.library.net.BaseObserver
import com.ym.library.net.RxSchedulers
import com.ym.modulecommon.AppliContext

/**
 * mView is a var, so the caller can swap the view, and any callback that arrives after that goes
 * to the new view.
 */
class CrushPresenter(var mView: CrushContract.View) : CrushContract.Presenter {


    /**
     * A null daily list is dropped through the let, so setEveryDayList only ever gets a non-null
     * entity.
     */
    override fun getEveryDayCrushList() {
        AppClient.crush.getEveryList()
                .compose(RxSchedulers.observableIO2Main())
                .subscribe(object : BaseObserver<CrushListEntity>() {
                    override fun onFailure(e: Throwable?, code: String?, errorMsg: String?) {
                    }

                    override fun onSuccess(result: CrushListEntity?) {
                        result?.let { mView.setEveryDayList(it) }
                    }
                })
    }

    override fun getNomalCrushList() {
        AppClient.crush.getNomalCrushList()
                .compose(RxSchedulers.observableIO2Main())
                .subscribe(object : BaseObserver<List<NomalCrushEntity>>() {
                    override fun onFailure(e: Throwable?, code: String?, errorMsg: String?) {
                    }

                    override fun onSuccess(result: List<NomalCrushEntity>?) {
                        // A null or empty list is not forwarded, so the view only ever receives
                        // lists with at least one entry.
                        if (!result.isNullOrEmpty()) {
                            mView.setNomalist(result)
                        }

                    }
                })
    }

    /**
     * Success always ends in setEveryCrush, whether or not a reason came back, so the view reloads
     * after every accepted crush.
     */
    override fun doEveryCrush(configId: String) {//每日冲榜
        AppClient.crush.doEveryCrush(configId)
                .compose(RxSchedulers.observableIO2Main())
                .subscribe(object : BaseObserver<CrushResultEntity>() {
                    override fun onSuccess(result: CrushResultEntity?) {
                        // The toast takes its context from AppliContext.get() and not from mView,
                        // so showing the reason does not need the view to provide a context.
                        if (result?.reason != null) {
                            Toast.makeText(AppliContext.get(), result.reason, Toast.LENGTH_SHORT).show()
                        }
                        mView.setEveryCrush()
                    }

                    override fun onFailure(e: Throwable?, code: String?, errorMsg: String?) {

                    }
                })

    }

    /**
     * This follows the same steps as doEveryCrush, with an optional reason toast and then
     * setEveryCrush, so an upgrade crush refreshes the view through the daily callback.
     */
    override fun doUpgradeCrush(id: String) {
        AppClient.crush.doUpgradeCrush(id)
                .compose(RxSchedulers.observableIO2Main())
                .subscribe(object : BaseObserver<CrushResultEntity>() {
                    override fun onSuccess(result: CrushResultEntity?) {
                        if (result?.reason != null) {
                            Toast.makeText(AppliContext.get(), result.reason, Toast.LENGTH_SHORT).show()
                        }
                        mView.setEveryCrush()
                    }

                    override fun onFailure(e: Throwable?, code: String?, errorMsg: String?) {
                    }
                })
    }

    /**
     * This is the third action on the shared result path, and setEveryCrush runs after the toast,
     * so the message shows before the view reloads.
     */
    override fun doNomalCrush(configId: String) {//普通冲榜
        AppClient.crush.doNomalCrush(configId)
                .compose(RxSchedulers.observableIO2Main())
                .subscribe(object : BaseObserver<CrushResultEntity>() {
                    override fun onSuccess(result: CrushResultEntity?) {
                        if (result?.reason != null) {
                            Toast.makeText(AppliContext.get(), result.reason, Toast.LENGTH_SHORT).show()
                        }
                        mView.setEveryCrush()
                    }

                    override fun onFailure(e: Throwable?, code: String?, errorMsg: String?) {

                    }
                })

    }

    /**
     * The upgrade options come from the mall list endpoint on mallApi, the same call
     * MallPresenter.getMallList makes, and a non-null entity is handed to setUpgradeList.
     */
    override fun getUpgradeList() {
        AppClient.mallApi.getLotMallList()
                .compose(RxSchedulers.observableIO2Main())
                .subscribe(object : BaseObserver<MallEntity>() {
                    override fun onFailure(e: Throwable?, code: String?, errorMsg: String?) {
                    }

                    override fun onSuccess(result: MallEntity?) {
                        if(result!=null){
                            mView.setUpgradeList(result)
                        }

                    }
                })
    }

    /**
     * page and size go to the request unchanged, so the caller keeps track of the paging position
     * and moves it forward.
     */
    override fun getRecordList(page: Int, size: Int) {
        AppClient.crush.getRecordList(page, size)
                .compose(RxSchedulers.observableIO2Main())
                .subscribe(object : BaseObserver<List<RecordListEntity>>() {
                    override fun onSuccess(result: List<RecordListEntity>?) {
                        // An empty or null page is passed on as empty too, so the view stops its
                        // spinner when paging goes past the last record.
                        mView.setRecordList(result ?: emptyList())

                    }

                    override fun onFailure(e: Throwable?, code: String?, errorMsg: String?) {

                    }
                })

    }

    /**
     * The clock entity goes through the same null-dropping let as the daily list.
     */
    override fun getClockList() {
        AppClient.crush.getClockList()
                .compose(RxSchedulers.observableIO2Main())
                .subscribe(object : BaseObserver<ClockEntity>() {
                    override fun onSuccess(result: ClockEntity?) {
                        result?.let { mView.setClockList(it) }
                    }

                    override fun onFailure(e: Throwable?, code: String?, errorMsg: String?) {

                    }
                })

    }

    /**
     * A red-list result is forwarded only when it is non-null, and a failure is silent, so the
     * view keeps its earlier red list.
     */
    override fun getRedList() {
        AppClient.crush.getRedList()
                .compose(RxSchedulers.observableIO2Main())
                .subscribe(object : BaseObserver<RedEntity>() {
                    override fun onSuccess(result: RedEntity?) {
                        result?.let { mView.setRedList(it) }

                    }

                    override fun onFailure(e: Throwable?, code: String?, errorMsg: String?) {

                    }
                })

    }
}
