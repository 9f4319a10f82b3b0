/*
 * Loads two task lists into the tab's sections and lets the user claim each open task. A claim's
 * reward comes back in onTaskReward, which shows a toast and reloads both lists so the claimed row
 * can update.
 */
package com.ym.answer.fragment

import android.view.View
import android.widget.LinearLayout
import android.widget.Toast
import com.ym.answer.R
import com.ym.answer.adapter.TabRowAdapter
import com.ym.answer.contract.MainTaskContract
import com.ym.answer.module.HighTaskEntity
import com.ym.answer.presenter.MainTaskPresenter
import com.ym.library.NewsEntity
import com.ym.modulecommon.AppliContext
import com.ym.modulecommon.base.BaseFragment
import kotlinx.android.synthetic.main.fragment_task.*

/**
 * Tasks tab: the high task list and today's task list. A task not yet done (status 1) can be
 * claimed from its button; a reward reloads both lists.
 */
class TaskFragment : BaseFragment(), MainTaskContract.View {
    private var presenter: MainTaskPresenter? = null

    override fun init(rootView: View) {
        presenter = MainTaskPresenter(this)
        load()
    }

    private fun load() {
        presenter?.getHightTaskList()
        presenter?.getTaskList("today")
    }

    override fun setHighTaskList(result: List<HighTaskEntity>) {
        task_ll_high?.let { ll ->
            ll.removeAllViews()
            // Here coins is converted with toInt, while today's tasks fall back to 0 when coins is
            // null.
            result.forEach { addTask(ll, it.title, it.sid, it.coins.toInt(), it.status) }
        }
    }

    override fun setOnTodayTaskList(result: List<NewsEntity>) {
        task_ll_today?.let { ll ->
            ll.removeAllViews()
            result.forEach { addTask(ll, it.title, it.sid, it.coins ?: 0, it.status) }
        }
    }

    private fun addTask(ll: LinearLayout, title: String?, sid: String?, coins: Int, status: Int?) {
        // A task without a sid counts as done, so the claim lambda only runs with a non-null sid
        // and its empty fallback is never reached.
        val done = status == 1 || sid == null
        // Example: a task titled A with 50 coins shows A  +50金币.
        TabRowAdapter.add(ll, "${title ?: ""}  +${coins}金币", if (done) "已完成" else "领取",
            if (done) null else { { presenter?.getTaskReceiver(sid ?: "", coins.toString()) } })
    }

    override fun onTaskReward(coins: String) {
        Toast.makeText(AppliContext.get(), "获得${coins}金币", Toast.LENGTH_SHORT).show()
        load()
    }

    override fun className(): String {
        return TaskFragment::class.java.simpleName
    }

    override fun layoutID(): Int {
        return R.layout.fragment_task
    }
}
