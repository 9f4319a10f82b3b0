/*
 * Shows the sign-in list and the video progress counts passed in by the caller, and lets the user
 * claim a reward per list item. In init it logs an analytics event, creates the MallPresenter,
 * requests the sign list, and reads three counts from the intent into fields. The presenter
 * answers through setSignList, which builds a TaskAdapter with signDays; tapping an item with a
 * non-null id sends that id to getReceiverRedPack. Error text comes back through showFailToast,
 * which can trigger a fresh getSignList, so one tap may end in the whole list being rebuilt.
 */
package com.ym.answer.activity

import android.app.Activity
import android.view.View
import android.widget.Toast
import androidx.recyclerview.widget.LinearLayoutManager
import com.ym.answer.R
import com.ym.answer.adapter.TaskAdapter
import com.ym.answer.contract.MallContract
import com.ym.answer.module.HistoryEntity
import com.ym.answer.module.MallEntity
import com.ym.answer.module.MyAddressEntity
import com.ym.answer.module.PlayerPostingEntity
import com.ym.answer.module.RankingEntity
import com.ym.answer.module.SignEntity
import com.ym.answer.module.TaskEntity
import com.ym.answer.presenter.MallPresenter
import com.ym.library.NoDoubleClickListener
import com.ym.library.net.BaseActivity
import com.ym.answer.utils.CenterDialog
import com.ym.library.utils.EventUtils
import kotlinx.android.synthetic.main.activity_task.*

class TaskActivity : BaseActivity(), MallContract.View {
    private var mallPresenter: MallPresenter? = null
    // Watched-video count from the "videoNum" extra; it is 0 when the extra is absent, and it is
    // only used for the progress label.
    private var videoNum = 0
    private var videoCount = 0
    // Read from the "signDays" extra in init; setSignList passes it to TaskAdapter, so it must be
    // set before the presenter's result arrives.
    private var signDays = 0
    override fun className(): String {
        return javaClass.simpleName
    }

    override fun activity(): Activity {
        return this
    }

    override fun layoutID(): Int {
        return R.layout.activity_task
    }

    override fun init() {
        EventUtils.onEvent("page_clock_in_get_red_paper", "进入打卡领红包页面")
        mallPresenter = MallPresenter(this)
        mallPresenter?.getSignList()
        videoNum = intent.getIntExtra("videoNum", 0)
        videoCount = intent.getIntExtra("videoCount", 0)
        signDays = intent.getIntExtra("signDays", 0)

        iv_back.setOnClickListener { finish() }

        tv_rule.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View) {
                CenterDialog.showRule(activity())
            }
        })

        tv_fen_number.text = signDays.toString()
        // For example, videoNum 2 and videoCount 5 give the label "(看视频2/5)".
        tv_video_number.text = "(看视频$videoNum/$videoCount)"
    }

    override fun setRankingList(result: RankingEntity) {
        TODO("Not yet implemented")
    }

    override fun setYesRankingList(result: List<RankingEntity.ListBean>) {
        TODO("Not yet implemented")
    }

    override fun setTaskList(result: List<TaskEntity>) {
        TODO("Not yet implemented")
    }

    override fun setMallList(result: MallEntity) {
        TODO("Not yet implemented")
    }

    override fun setSignList(result: List<SignEntity>) {
        // A new layout manager and adapter are set on every call, so a reload replaces the
        // previous adapter and its click listener instead of updating it.
        task_recycleview.layoutManager = LinearLayoutManager(this)
        val taskAdapter = TaskAdapter(result, signDays)
        task_recycleview.adapter = taskAdapter
        taskAdapter.setOnItemClickListener(object : TaskAdapter.OnItemClickListener {
            override fun onItemClick(position: Int, id: Int?) {
                // The position argument is ignored; a null id sends no request.
                id?.run { mallPresenter?.getReceiverRedPack(this) }
            }

        })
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

    override fun showFailToast(reason: String?) {
        // Every "_200" in the text is removed, so "done_200" is shown as "done".
        val message = reason!!.replace("_200", "")
        // A "_200" suffix means the sign list should be reloaded
        if (reason.endsWith("_200")) {
            mallPresenter?.getSignList()
        }
        // The toast is shown whether or not a reload was started.
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
    }

    override fun setMyAddress(result: MyAddressEntity?) {
        TODO("Not yet implemented")
    }
}
