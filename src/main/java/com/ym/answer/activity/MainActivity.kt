package com.ym.answer.activity

import android.app.Activity
import androidx.fragment.app.Fragment
import com.ym.answer.R
import com.ym.answer.fragment.AnswerFragment
import com.ym.answer.fragment.CrushFragment
import com.ym.answer.fragment.MeFragment
import com.ym.answer.fragment.TaskFragment
import com.ym.answer.utils.PuzzleDialog
import com.ym.library.net.BaseActivity
import kotlinx.android.synthetic.main.activity_main.*

/**
 * Launcher: four tabs (0 答题, 1 任务, 2 我的, 3 提现), one shown at a time. A tab's fragment is
 * created on its first show and afterwards only hidden and shown, so it keeps its state.
 */
class MainActivity : BaseActivity() {
    private val tabs = arrayOfNulls<Fragment>(4)
    private val bar by lazy { listOf(main_tv_tab_answer, main_tv_tab_task, main_tv_tab_me, main_tv_tab_crush) }

    override fun init() {
        bar.forEachIndexed { i, tv -> tv.setOnClickListener { addMainTabFragment(i) } }
        main_tv_puzzle.setOnClickListener { PuzzleDialog.showPuzzleDialog(this) {} }
        addMainTabFragment(0)
    }

    fun addMainTabFragment(index: Int) {
        if (index !in tabs.indices) return
        val fm = supportFragmentManager
        val tx = fm.beginTransaction()
        for (i in tabs.indices) {
            // A fragment restored by the system after recreation is found again by its tag.
            var f = tabs[i] ?: fm.findFragmentByTag("tab$i")
            if (f == null && i == index) {
                f = when (i) { 0 -> AnswerFragment(); 1 -> TaskFragment(); 2 -> MeFragment(); else -> CrushFragment() }
                tx.add(R.id.main_fl_content, f, "tab$i")
            }
            tabs[i] = f
            if (f != null) if (i == index) tx.show(f) else tx.hide(f)
            bar[i].isSelected = i == index
        }
        tx.commitNowAllowingStateLoss()
    }

    fun setAnswerProgress(progress: Int) {
        main_tv_progress.text = "答题进度：$progress"
    }

    override fun className(): String {
        return MainActivity::class.java.simpleName
    }

    override fun layoutID(): Int {
        return R.layout.activity_main
    }

    override fun activity(): Activity {
        return this
    }
}
