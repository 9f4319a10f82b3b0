/*
 * Lists past orders. init wires the back icon, creates a MallPresenter with this activity as its
 * view, and requests the history. The presenter replies through setHistory from MallContract.View.
 * setHistory binds the results to the recycler and switches between the list and an empty-text
 * view. The other contract callbacks serve screens that make different requests.
 */
package com.ym.answer.activity

import android.app.Activity
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.ym.answer.R
import com.ym.answer.adapter.HistoricalOrdersAdapter
import com.ym.answer.contract.MallContract
import com.ym.answer.module.HistoryEntity
import com.ym.answer.module.MallEntity
import com.ym.answer.module.MyAddressEntity
import com.ym.answer.module.PlayerPostingEntity
import com.ym.answer.module.RankingEntity
import com.ym.answer.module.SignEntity
import com.ym.answer.module.TaskEntity
import com.ym.answer.presenter.MallPresenter
import com.ym.library.net.BaseActivity
import kotlinx.android.synthetic.main.activity_historical.*

class HistoricalOrdersActivity : BaseActivity(), MallContract.View {
    // Assigned once in init, before the history request. The safe call only guards against the
    // nullable declaration.
    private var mallPresenter: MallPresenter? = null

    override fun init() {
        iv_back.setOnClickListener {
            finish()
        }
        mallPresenter = MallPresenter(this)
        mallPresenter?.getHistoryList()
    }

    override fun className(): String {
        return HistoricalOrdersActivity::class.java.simpleName
    }

    override fun layoutID(): Int {
        return R.layout.activity_historical
    }
    override fun activity(): Activity {
        return this
    }

    override fun setMallList(result: MallEntity) {
        TODO("Not yet implemented")
    }

    override fun setHistory(result: List<HistoryEntity>?) {
        recycler_history.layoutManager = LinearLayoutManager(this)
        // Requires a non-null result. After the !!, result is smart-cast to non-null for the check
        // below. The adapter is attached even when the list is empty.
        recycler_history.adapter = HistoricalOrdersAdapter(result!!)

        // Exactly one of the two views is shown. Three orders give a visible recycler and a hidden
        // empty text. Zero orders give the empty text and hide the recycler.
        if (!result.isEmpty()) {
            tv_empty.visibility = View.GONE
            recycler_history.visibility = View.VISIBLE
        } else {
            tv_empty.visibility = View.VISIBLE
            recycler_history.visibility = View.GONE
        }

    }

    override fun setPlayerList(result: List<PlayerPostingEntity>) {
        TODO("Not yet implemented")
    }

    override fun saveSuccess() {
        TODO("Not yet implemented")
    }

    override fun saveFail() {
        TODO("Not yet implemented")
    }

    override fun setMyAddress(result: MyAddressEntity?) {
        TODO("Not yet implemented")
    }

    override fun setTaskList(result: List<TaskEntity>) {
        TODO("Not yet implemented")
    }

    override fun setSignList(result: List<SignEntity>) {
        TODO("Not yet implemented")
    }

    override fun showFailToast(reason: String?) {
        TODO("Not yet implemented")
    }

    override fun setRankingList(result: RankingEntity) {
        TODO("Not yet implemented")
    }

    override fun setYesRankingList(result: List<RankingEntity.ListBean>) {
        TODO("Not yet implemented")
    }

}
