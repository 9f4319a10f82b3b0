/*
 * Shows a consecutive check-in record. init wires the back icon and creates a CrushPresenter with
 * this activity as its view, then asks it for the clock list. The presenter answers through
 * setClockList from CrushContract.View, which fills the recycler and the heading. The remaining
 * view callbacks belong to the contract and are not reached by this screen's own request.
 */
package com.ym.answer.activity

import android.app.Activity
import androidx.recyclerview.widget.LinearLayoutManager
import com.ym.answer.R
import com.ym.answer.adapter.ClockAdapter
import com.ym.answer.contract.CrushContract
import com.ym.answer.module.ClockEntity
import com.ym.answer.module.CrushListEntity
import com.ym.answer.module.MallEntity
import com.ym.answer.module.NomalCrushEntity
import com.ym.answer.module.RecordListEntity
import com.ym.answer.module.RedEntity
import com.ym.answer.presenter.CrushPresenter
import com.ym.library.net.BaseActivity
import kotlinx.android.synthetic.main.activity_crush_clock.*

class ClockCrushActivity : BaseActivity(), CrushContract.View {
    override fun className(): String {
        return ClockCrushActivity::class.java.simpleName
    }

    override fun layoutID(): Int {
        return R.layout.activity_crush_clock
    }

    override fun init() {
        iv_back.setOnClickListener {
            finish()
        }
        // The presenter is not kept in a field. Its only job here is this single getClockList
        // request.
        CrushPresenter(this).getClockList()
    }

    override fun setClockList(result: ClockEntity) {
        var clockList = result.clockList
        // The layout manager and adapter are attached only for a non-null, non-empty list. When
        // the list is null or empty, the recycler has no adapter and stays blank.
        if (null != clockList && !clockList.isEmpty()) {
            clock_recycleview.layoutManager = LinearLayoutManager(this)
            clock_recycleview.adapter = ClockAdapter(clockList)
        }
        // The heading is set whether or not the list is empty. For example, clockNumber 7 gives
        // "已连续打卡7天".
        clock_tv_title.text = "已连续打卡" + result.clockNumber + "天"
    }

    override fun activity(): Activity {
        return this
    }

    override fun setRedList(result: RedEntity) {
        TODO("Not yet implemented")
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

    override fun setRecordList(result: List<RecordListEntity>) {
        TODO("Not yet implemented")
    }

    override fun setEveryCrush() {
        TODO("Not yet implemented")
    }

}
