/*
 * Shows a paged list of records fetched through CrushPresenter.getRecordList(page, size). init
 * wires the adapter to recordList, requests page 1, then attaches a refresh/load-more listener:
 * refresh resets page to 1 and clears the list, and load-more increments page. Every response
 * arrives in setRecordList, which stops both loading indicators and appends the rows. page and
 * recordList are shared by both paths, so each request's rows are added after whatever is already
 * shown.
 */
package com.ym.answer.activity

import android.app.Activity
import androidx.recyclerview.widget.LinearLayoutManager
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import com.ym.answer.R
import com.ym.answer.adapter.RecordAdapter
import com.ym.answer.contract.CrushContract
import com.ym.answer.module.ClockEntity
import com.ym.answer.module.CrushListEntity
import com.ym.answer.module.MallEntity
import com.ym.answer.module.NomalCrushEntity
import com.ym.answer.module.RecordListEntity
import com.ym.answer.module.RedEntity
import com.ym.answer.presenter.CrushPresenter
import com.ym.library.net.BaseActivity
import kotlinx.android.synthetic.main.activity_withdraw.*

class WithdrawaRecordActivity : BaseActivity(), CrushContract.View {
    // 1-based page index sent with each request; size stays at 10 for every page.
    private var page = 1
    private var size = 10
    private var crushPresenter: CrushPresenter? = null
    private var recordAdapter: RecordAdapter? = null

    // This is the list given to the adapter; it is cleared only on refresh and appended to on each
    // result.
    val recordList = arrayListOf<RecordListEntity>()


    override fun activity(): Activity {
        return this
    }

    override fun className(): String {
        return javaClass.simpleName
    }

    override fun layoutID(): Int {
        return R.layout.activity_withdraw
    }

    override fun init() {
        iv_back.setOnClickListener { finish() }

        record_recycleview.layoutManager = LinearLayoutManager(this)
        recordAdapter = RecordAdapter(recordList)
        record_recycleview.adapter = recordAdapter
        crushPresenter = CrushPresenter(this)
        // The first page is requested before the listener is attached, so the initial load does
        // not depend on a pull gesture.
        requestDate()
        player_refreshLayout.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                // The list is cleared and the adapter notified before the request, so old rows
                // vanish at once and the response starts from position 0.
                page = 1
                recordList.clear()
                recordAdapter?.notifyDataSetChanged()

                requestDate()
            }

            override fun onLoadMore(refreshLayout: RefreshLayout) {
                // page is raised before the request, so the next page is fetched; it is not
                // lowered again if the request fails.
                page++
                requestDate()
            }
        })

    }

    private fun requestDate() {
        crushPresenter?.getRecordList(page, size)
    }


    override fun setRecordList(result: List<RecordListEntity>) {
        dismiss()
        result.run {
            recordList.addAll(result)
            // Insert position is computed after addAll: with 10 rows shown and 10 returned, the
            // size becomes 20 and rows 10–19 are inserted. An empty result inserts nothing, but
            // dismiss has already stopped the indicators.
            recordAdapter?.notifyItemRangeInserted(recordList.size - result.size, result.size)
        }
    }


    /**
     * 刷新状态设置
     */
    fun dismiss() {
        // Both finish calls are made because the caller does not track whether a refresh or a
        // load-more is active.
        if (player_refreshLayout != null) {
            player_refreshLayout.finishLoadMore()
            player_refreshLayout.finishRefresh()
        }
    }

    override fun setEveryDayList(result: CrushListEntity) {
        TODO("Not yet implemented")
    }

    override fun setNomalist(result: List<NomalCrushEntity>) {
        TODO("Not yet implemented")
    }

    override fun setUpgradeList(result: MallEntity) {
        TODO("Not yet implemented")
    }

    override fun setEveryCrush() {
        TODO("Not yet implemented")
    }

    override fun setClockList(result: ClockEntity) {
        TODO("Not yet implemented")
    }

    override fun setRedList(result: RedEntity) {
        TODO("Not yet implemented")
    }
}
