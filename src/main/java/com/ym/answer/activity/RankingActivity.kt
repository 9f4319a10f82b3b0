/*
 * Shows a paged coin ranking and, on request, a dialog with yesterday's ranking, both fetched
 * through MallPresenter. Results come back through the MallContract.View callbacks: setRankingList
 * and setYesRankingList append rows and notify their adapters, and showFailToast reports errors.
 * Both load-more listeners follow the same rule. A list whose size is not a multiple of its page
 * size counts as complete; otherwise the page number goes up and the next request is sent. After
 * every response or failure, finishLoadMore stops the spinner on both refresh layouts.
 */
package com.ym.answer.activity

import android.app.Activity
import android.app.Dialog
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.request.RequestOptions
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.ym.answer.R
import com.ym.answer.adapter.RankingAdapter
import com.ym.answer.contract.MallContract
import com.ym.answer.module.HistoryEntity
import com.ym.answer.module.MallEntity
import com.ym.answer.module.MyAddressEntity
import com.ym.answer.module.PlayerPostingEntity
import com.ym.answer.module.RankingEntity
import com.ym.answer.module.SignEntity
import com.ym.answer.module.TaskEntity
import com.ym.answer.presenter.MallPresenter
import com.ym.answer.utils.CenterDialog
import com.ym.library.net.BaseActivity
import com.ym.library.utils.DateUtils
import com.ym.library.utils.EventUtils
import com.ym.modulecommon.AppliContext
import kotlinx.android.synthetic.main.activity_ranking.*

class RankingActivity : BaseActivity(), MallContract.View {

    override fun activity(): Activity {
        return this
    }

    override fun className(): String {
        return RankingActivity::class.java.simpleName
    }

    private var rankingAdapter: RankingAdapter? = null
    private var yesRankingAdapter: RankingAdapter? = null
    // Backing lists are shared by reference with their adapters. Rows are appended; yesterday's
    // rows are cleared when its dialog closes.
    val rankingList = ArrayList<RankingEntity.ListBean>()
    val yesRankingList = ArrayList<RankingEntity.ListBean>()
    private var mallPresenter: MallPresenter? = null

    private var yes_id_recycleview: RecyclerView? = null
    private var yes_id_refreshLayout: SmartRefreshLayout? = null

    // Page numbers start at 1 and advance only from the load-more listeners. Closing the dialog
    // empties yesterday's rows and sets yesPage back to 1, so a reopened dialog starts afresh.
    var page = 1
    private var size = 10
    var yesPage = 1
    private var yesSize = 10

    // Creates the presenter before requestDate(), which calls it through ?. and would send nothing
    // if it were still null. The adapter wraps rankingList, so later addAll calls show up in the
    // list.
    override fun init() {
        EventUtils.onEvent("page_pig_coins_ranking", "进入猪猪币排名页面")
        findViewById<ImageView>(R.id.id_iv_back)?.setOnClickListener { finish() }
        mallPresenter = MallPresenter(this)
        id_recycleview.layoutManager = LinearLayoutManager(this@RankingActivity)
        rankingAdapter = RankingAdapter(rankingList)
        id_recycleview.adapter = rankingAdapter
        requestDate()
        id_refreshLayout.setOnLoadMoreListener {
            // A partial page means the end was reached. With size 10, 23 rows gives 23 % 10 = 3,
            // so no request is sent and the spinner closes after one second. With 20 rows, page
            // becomes 3 and is requested. If a response adds no rows, the size stays a multiple of
            // 10, so the next pull asks for the following page again.
            if (rankingList.size % size != 0) {
                id_recycleview.postDelayed({
                    id_refreshLayout.finishLoadMore()
                }, 1000)
            } else {
                page++
                requestDate()
            }
        }
        id_iv_yestoday_ranking.setOnClickListener {
            // The dialog is built before the request so that yesRankingAdapter and
            // yes_id_refreshLayout exist when setYesRankingList delivers rows.
            showRankingDialog(this@RankingActivity)
            requestYesDate()
        }
        id_iv_ranking_rule.setOnClickListener {
            CenterDialog.showRewardRule(this@RankingActivity)
        }
    }

    override fun layoutID(): Int {
        return R.layout.activity_ranking
    }

    override fun setRankingList(result: RankingEntity) {
        finishLoadMore()
        // An empty or null list adds nothing, but the spinner was already stopped above. This ends
        // the load-more state even when a page brings no rows.
        if (result.list != null && !result.list.isEmpty()) {
            rankingList.addAll(result.list)
            // The insert starts at the old size. For example, with 10 existing rows and 10 new
            // ones, the list now holds 20 and positions 10 to 19 are announced.
            rankingAdapter?.notifyItemRangeInserted(rankingList.size - result.list.size, result.list.size)
        }
        // The my entry fills the header with the current user's own rank, name, profit and coin
        // count. It is independent of the paged rows.
        if (result.my != null) {
            val bean: RankingEntity.ListBean? = result.my
            Glide.with(AppliContext.get()).load(bean?.headImg)
                    .apply(RequestOptions.bitmapTransform(CircleCrop()))
                    .into(iv_avatar)
            tv_level.text = "" + bean?.number
            tv_name.text = bean?.name
            tv_money.text = bean?.countProfit + "元"
            tv_pig_coin.text = "" + bean?.countOre
        }
    }

    /**
     * 昨日排名
     */
    override fun setYesRankingList(result: List<RankingEntity.ListBean>) {
        // Both layouts are stopped because this shared helper does not know which list triggered
        // the load.
        finishLoadMore()
        yesRankingList.addAll(result)
        yesRankingAdapter?.notifyItemRangeInserted(yesRankingList.size - result.size, result.size)

    }

    internal fun requestDate() {
        mallPresenter?.getRanking(page, size)
    }

    // Each call builds a new Dialog and a new adapter over the same yesRankingList. The yes_
    // fields then point at the views of the latest dialog.
    fun showRankingDialog(activity: Activity) {
        val mCenterDialog = Dialog(activity, R.style.UpdateVersionCompatDialogTheme)
        val view = CenterDialog.showBottomDialog(R.layout.dialog_ranking, activity, mCenterDialog, 0, Gravity.CENTER)
        view.findViewById<View>(R.id.id_iv_dismiss)?.setOnClickListener {
            mCenterDialog.dismiss()
        }
        // The dialog title is the current date in DateUtils.dateFormatYMD followed by 期.
        view.findViewById<TextView>(R.id.tv_date_time).text = DateUtils.getCurrentDate(DateUtils.dateFormatYMD) + "期"
        yes_id_recycleview = view.findViewById(R.id.yes_id_recycleview)
        yes_id_refreshLayout = view.findViewById(R.id.yes_id_refreshLayout)
        yes_id_recycleview?.layoutManager = LinearLayoutManager(activity)
        yesRankingAdapter = RankingAdapter(yesRankingList)
        yes_id_recycleview?.adapter = yesRankingAdapter

        // Same paging rule as the main list, applied to yesRankingList with yesSize and yesPage.
        yes_id_refreshLayout?.setOnLoadMoreListener {
            if (yesRankingList.size % yesSize != 0) {
                yes_id_refreshLayout?.postDelayed({
                    yes_id_refreshLayout?.finishLoadMore()
                }, 1000)
            } else {
                yesPage++
                requestYesDate()
            }
        }
        mCenterDialog.setCanceledOnTouchOutside(true)
        mCenterDialog.setOnDismissListener {
            yesRankingList.clear()
            yesPage = 1
        }
        mCenterDialog.show()
    }

    /**
     * 昨日排名
     */
    internal fun requestYesDate() {
        mallPresenter?.getYestodayRanking(yesPage, yesSize)
    }

    override fun setMallList(result: MallEntity) {
        TODO("Not yet implemented")
    }

    override fun setHistory(result: List<HistoryEntity>?) {
        TODO("Not yet implemented")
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
        // reason.toString() turns a null reason into the text "null" rather than throwing.
        Toast.makeText(this, reason.toString(), Toast.LENGTH_SHORT).show()
        finishLoadMore()
    }

    private fun finishLoadMore() {
        // yes_id_refreshLayout stays null until the first dialog is shown, so this check covers
        // main-list responses that arrive before then.
        if (yes_id_refreshLayout != null) {
            yes_id_refreshLayout?.finishLoadMore()
        }
        if (id_refreshLayout != null) {
            id_refreshLayout.finishLoadMore()
        }
    }
}
