package com.ym.answer

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.constant.RefreshState
import com.ym.modulecommon.Constant
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowToast

class ScreensTest : AppTest() {
    /** Opens the screen of route as Android would, from the manifest's intent filters. */
    private fun open(route: String, extras: Intent.() -> Unit = {}): View {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(route)).apply(extras)
        val app = RuntimeEnvironment.getApplication()
        // The !! makes the test fail at once when no activity in the manifest matches the route.
        val name = app.packageManager.resolveActivity(intent, 0)!!.activityInfo.name
        @Suppress("UNCHECKED_CAST")
        val cls = Class.forName(name) as Class<Activity>
        // setClassName makes the intent explicit for buildActivity while keeping its data Uri and
        // extras, so the activity reads them as from the link.
        return Robolectric.buildActivity(cls, intent.setClassName(app, name)).setup().get().window.decorView
    }

    /** The text of view id in row pos, scrolled into sight. */
    private fun View.row(list: Int, pos: Int, id: Int): String? {
        val rv = find<RecyclerView>(list)
        // scrollToPosition only asks for a layout; advance lets it run so the row's holder exists,
        // and a row still not laid out gives null instead of throwing.
        rv.scrollToPosition(pos)
        advance(10)
        return rv.findViewHolderForAdapterPosition(pos)?.itemView?.find<TextView>(id)?.text?.toString()
    }

    private fun View.count(list: Int) = find<RecyclerView>(list).adapter?.itemCount

    private fun View.text(id: Int) = find<TextView>(id).text.toString()

    /** The (start, count) of each insertion that list's adapter announces from now on. */
    private fun View.inserts(list: Int) = mutableListOf<Pair<Int, Int>>().also {
        // Only insertions after this call are recorded, so the tests call it once the first page
        // is in; a page two appended as rows 10 and 11 gives one entry (10, 2).
        find<RecyclerView>(list).adapter!!.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onItemRangeInserted(start: Int, count: Int) { it += start to count }
        })
    }

    /** Runs the main looper for half a second of real time, so answers already asked for are handled. */
    private fun settle() = repeat(25) { advance(20); Thread.sleep(20) }

    @Test
    fun clockListShowsTheDaysAndTheStreak() {
        val root = open("answer://clock_crush")
        // Seven rows, one per day; with a streak of two, row 1 must read signed and row 2 not.
        waitFor("the clock list") { root.count(R.id.clock_recycleview) == 7 }
        assertEquals("已连续打卡2天", root.text(R.id.clock_tv_title))
        assertEquals("已打卡", root.row(R.id.clock_recycleview, 1, R.id.item_tv_status))
        assertEquals("未打卡", root.row(R.id.clock_recycleview, 2, R.id.item_tv_status))
    }

    @Test
    fun historyShowsTheOrdersOrTheEmptyText() {
        val root = open("answer://history")
        waitFor("the orders") { root.count(R.id.recycler_history) == 2 }
        assertEquals("猪猪抱枕", root.row(R.id.recycler_history, 0, R.id.item_tv_title))
        assertEquals("5.00元", root.row(R.id.recycler_history, 0, R.id.item_tv_money))
        assertEquals(View.GONE, root.find<View>(R.id.tv_empty).visibility)

        // A fresh history screen opened after the token changes must show tv_empty instead of
        // rows.
        Constant.param.token = "tk-10002"
        val other = open("answer://history")
        waitFor("the empty text") { other.find<View>(R.id.tv_empty).visibility == View.VISIBLE }
    }

    @Test
    fun rankingShowsRowsMyRowLoadsPageTwoAndYesterday() {
        val root = open("answer://rank")
        waitFor("the first page") { root.count(R.id.id_recycleview) == 10 }
        assertEquals("小橘子", root.row(R.id.id_recycleview, 0, R.id.item_tv_title))
        // The header row shows the user's own level, name, cash and coins, apart from the list.
        assertEquals("11", root.text(R.id.tv_level))
        assertEquals("答题小能手", root.text(R.id.tv_name))
        assertEquals("1.50元", root.text(R.id.tv_money))
        assertEquals("320", root.text(R.id.tv_pig_coin))
        val inserts = root.inserts(R.id.id_recycleview)
        root.find<SmartRefreshLayout>(R.id.id_refreshLayout).autoLoadMore()
        waitFor("page two") { root.count(R.id.id_recycleview) == 12 }
        assertEquals("路人甲", root.row(R.id.id_recycleview, 11, R.id.item_tv_title))
        assertEquals(listOf(10 to 2), inserts)

        // Yesterday's ranking opens in a dialog with its own list and refresh layout, paged the
        // same way: ten rows, then twelve, with rank 12 at position 11.
        root.find<View>(R.id.id_iv_yestoday_ranking).performClick()
        val dlg = dialog().window!!.decorView
        waitFor("yesterday's rows") { dlg.count(R.id.yes_id_recycleview) == 10 }
        dlg.find<SmartRefreshLayout>(R.id.yes_id_refreshLayout).autoLoadMore()
        waitFor("yesterday's page two") { dlg.count(R.id.yes_id_recycleview) == 12 }
        assertEquals("12", dlg.row(R.id.yes_id_recycleview, 11, R.id.item_tv_rank))
        dlg.find<View>(R.id.id_iv_dismiss).performClick()
        // Lets the dismiss run before the button is clicked again.
        advance(10)
        root.find<View>(R.id.id_iv_yestoday_ranking).performClick()
        val again = dialog().window!!.decorView
        waitFor("yesterday's first page again") { again.count(R.id.yes_id_recycleview) == 10 }
        // Reopening must start again from the first page, with rank 1 at the top, not keep the
        // twelve rows loaded before.
        assertEquals("1", again.row(R.id.yes_id_recycleview, 0, R.id.item_tv_rank))
        again.find<View>(R.id.id_iv_dismiss).performClick()

        root.find<View>(R.id.id_iv_ranking_rule).performClick()
        assertEquals("我知道了", dialog().findViewById<TextView>(R.id.dlg_ok).text)
    }

    @Test
    fun taskReceivesARedPackOnceAndShowsTheRule() {
        val root = open("answer://task") { putExtra("signDays", 3); putExtra("videoNum", 1); putExtra("videoCount", 5) }
        // Checked before any waiting: the video count comes from the extras videoNum 1 and
        // videoCount 5.
        assertEquals("(看视频1/5)", root.text(R.id.tv_video_number))
        waitFor("the sign list") { root.count(R.id.task_recycleview) == 7 }
        assertEquals("0.30元", root.row(R.id.task_recycleview, 0, R.id.item_tv_money))
        val receive = root.find<RecyclerView>(R.id.task_recycleview).findViewHolderForAdapterPosition(0)!!
            .itemView.find<TextView>(R.id.item_tv_receive)
        // Two clicks in a row: the first toast reports the 0.30元 won, the second says it was
        // already taken, and after the reload the row reads 已领取.
        receive.performClick()
        receive.performClick()
        waitFor("the reload") { root.row(R.id.task_recycleview, 0, R.id.item_tv_receive) == "已领取" }
        assertTrue(ShadowToast.showedToast("领取成功，获得0.30元"))
        assertTrue(ShadowToast.showedToast("这个红包已经领过了"))

        root.find<View>(R.id.tv_rule).performClick()
        dialog().findViewById<View>(R.id.dlg_ok).performClick()
        assertFalse(dialog().isShowing)
    }

    @Test
    fun withdrawRecordsRefreshAndLoadMore() {
        val root = open("answer://withdrawals_record")
        waitFor("the records") { root.count(R.id.record_recycleview) == 1 }
        assertEquals("0.30元", root.row(R.id.record_recycleview, 0, R.id.item_tv_money))
        val srl = root.find<SmartRefreshLayout>(R.id.player_refreshLayout)
        val inserts = root.inserts(R.id.record_recycleview)
        // A refresh must announce its one record as one insertion at 0; advance inside the wait
        // lets the layout's animation reach RefreshState.None.
        srl.autoRefresh()
        waitFor("the refresh") { advance(500); srl.state == RefreshState.None }
        assertEquals(listOf(0 to 1), inserts)
        // autoLoadMore must start, yet the list stays at one row, so no further page is added.
        assertTrue(srl.autoLoadMore())
        waitFor("the end of the list") { advance(500); srl.state == RefreshState.None }
        assertEquals(1, root.count(R.id.record_recycleview))
    }

    @Test
    fun rankingAndRedPackWithNoDataShowNothingAndAnEmptyToast() {
        // These three paths go into server.noData, so the ranking lists must stay at zero rows and
        // the red-pack click must toast an empty text.
        server.noData += listOf("app/v1/pigbox/ranking", "app/v1/pigbox/ranking_yesterday", "app/v1/pigbox/hongbao/receive")
        val root = open("answer://rank")
        // No count changes here to wait for, so settle gives the requests half a second instead.
        settle()
        val srl = root.find<SmartRefreshLayout>(R.id.id_refreshLayout)
        srl.autoLoadMore()
        waitFor("the end of the empty ranking") { advance(500); srl.state == RefreshState.None }
        assertEquals(0, root.count(R.id.id_recycleview))
        root.find<View>(R.id.id_iv_yestoday_ranking).performClick()
        settle()
        assertEquals(0, dialog().window!!.decorView.count(R.id.yes_id_recycleview))

        val task = open("answer://task") { putExtra("signDays", 3) }
        waitFor("the sign list") { task.count(R.id.task_recycleview) == 7 }
        task.find<RecyclerView>(R.id.task_recycleview).findViewHolderForAdapterPosition(0)!!
            .itemView.find<TextView>(R.id.item_tv_receive).performClick()
        waitFor("the toast") { toast() == "" }
    }
}
