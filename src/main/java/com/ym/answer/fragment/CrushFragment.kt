/*
 * Fills the withdraw tab's four sections from four independent presenter requests. Each request is
 * answered through its own setter, so the order of the replies does not matter. Every setter goes
 * through show, which rebuilds a section's rows and wires each button to the withdraw call for
 * that list. The presenter exists only after init, so calls made before then do nothing.
 */
package com.ym.answer.fragment

import android.view.View
import android.widget.LinearLayout
import com.ym.answer.R
import com.ym.answer.adapter.TabRowAdapter
import com.ym.answer.contract.CrushContract
import com.ym.answer.module.ClockEntity
import com.ym.answer.module.CrushListEntity
import com.ym.answer.module.MallEntity
import com.ym.answer.module.NomalCrushEntity
import com.ym.answer.module.RecordListEntity
import com.ym.answer.module.RedEntity
import com.ym.answer.presenter.CrushPresenter
import com.ym.library.router.RounterApi
import com.ym.modulecommon.base.BaseFragment
import com.ym.modulecommon.router.Rounter
import kotlinx.android.synthetic.main.fragment_crush.*

/**
 * Withdraw tab: the every-day, normal, upgrade and red lists. An item's button withdraws through
 * the call of its list; the red list is only shown. Any withdraw reloads all four lists.
 */
class CrushFragment : BaseFragment(), CrushContract.View {
    private var presenter: CrushPresenter? = null

    override fun init(rootView: View) {
        presenter = CrushPresenter(this)
        load()
        // The clock-in and record rows open other screens through the router.
        val api = Rounter.create(RounterApi::class.java)
        TabRowAdapter.click(crush_tv_clock) { startActivity(api.getIntentClockCrush()) }
        TabRowAdapter.click(crush_tv_record) { startActivity(api.getIntentSWithdrawalsRecord()) }
    }

    private fun load() {
        presenter?.getEveryDayCrushList()
        presenter?.getNomalCrushList()
        presenter?.getUpgradeList()
        presenter?.getRedList()
    }

    /** status 1 = already withdrawn: the button stays, disabled. */
    private fun show(ll: LinearLayout?, list: List<NomalCrushEntity>?, crush: ((NomalCrushEntity) -> Unit)?) {
        // Returns when the section view is not there.
        ll ?: return
        // Old rows are removed first, so a reload replaces the section instead of adding to it.
        ll.removeAllViews()
        list?.forEach {
            val done = it.status == 1
            // Example: an item with money 1 and status 0 gets a row ending in 1元 with an enabled
            // 提现 button. Status 1 gives a disabled 已提现 button. A null crush, as for the red list,
            // gives no button at all.
            TabRowAdapter.add(ll, "${it.title ?: ""}  ${it.money ?: ""}元",
                if (crush == null) null else if (done) "已提现" else "提现",
                if (crush == null || done) null else { { crush(it) } })
        }
    }

    override fun setEveryDayList(result: CrushListEntity) =
        show(crush_ll_every, result.list) { presenter?.doEveryCrush(it.configId ?: "") }

    override fun setNomalist(result: List<NomalCrushEntity>) =
        show(crush_ll_nomal, result) { presenter?.doNomalCrush(it.configId ?: "") }

    override fun setUpgradeList(result: MallEntity) =
        show(crush_ll_upgrade, result.list) { presenter?.doUpgradeCrush(it.id?.toString() ?: "") }

    override fun setRedList(result: RedEntity) = show(crush_ll_red, result.list, null)

    override fun setEveryCrush() = load()

    // CrushPresenter calls these only from getClockList and getRecordList, which this tab never asks.
    override fun setClockList(result: ClockEntity) {}

    override fun setRecordList(result: List<RecordListEntity>) {}

    override fun className(): String {
        return CrushFragment::class.java.simpleName
    }

    override fun layoutID(): Int {
        return R.layout.fragment_crush
    }
}
