/*
 * Drives the bottom tabs of MainActivity under Robolectric: the withdraw tab, the task tab and the
 * me tab, each checked for its rows, a button's result toast and the reload after it. The activity
 * and its root are built lazily on first use, and JUnit makes a new test instance per test, so
 * each test gets its own activity. Lists are LinearLayouts read by child index, each row with a
 * tab_tv_title and a tab_tv_btn.
 */
package com.ym.answer

import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import com.ym.answer.activity.MainActivity
import com.ym.answer.activity.TaskActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

class TabsTest : AppTest() {
    private val activity by lazy { Robolectric.buildActivity(MainActivity::class.java).setup().get() }
    private val root by lazy { activity.window.decorView }

    private fun tab(id: Int) = root.find<TextView>(id).performClick()

    private fun row(list: Int, i: Int) = root.find<LinearLayout>(list).getChildAt(i)

    private fun title(list: Int, i: Int) = row(list, i).find<TextView>(R.id.tab_tv_title).text.toString()

    private fun button(list: Int, i: Int) = row(list, i).find<TextView>(R.id.tab_tv_btn)

    @Test
    fun withdrawTabShowsTheListsAndWithdrawsWithinTheBalance() {
        // The withdraw tab is opened from home_tv_crush; afterwards the answer page's title must
        // no longer be shown.
        root.find<View>(R.id.home_tv_crush).performClick()
        waitFor("the withdraw lists") { root.find<LinearLayout>(R.id.crush_ll_upgrade).childCount == 3 }
        assertTrue(root.find<View>(R.id.crush_ll_every).isShown)
        assertFalse(root.find<View>(R.id.answer_tv_title).isShown)
        assertEquals(listOf("每日提现  0.30元", "每日提现  1.00元"), (0..1).map { title(R.id.crush_ll_every, it) })
        assertEquals("打卡提现  20.00元", title(R.id.crush_ll_nomal, 2))
        assertEquals("闯关赛第2关  5.00元", title(R.id.crush_ll_upgrade, 1))

        // Withdrawing 0.30元 from the 1.50元 balance must toast 1.20元 left; the reloaded button then
        // reads 已提现 and is disabled.
        button(R.id.crush_ll_every, 0).performClick()
        waitFor("the reason") { toast() == "提现0.30元成功，余额1.20元" }
        waitFor("the reload") { button(R.id.crush_ll_every, 0).text == "已提现" }
        assertFalse(button(R.id.crush_ll_every, 0).isEnabled)
    }

    @Test
    fun taskClaimReportsTheRewardAndReloads() {
        tab(R.id.main_tv_tab_task)
        waitFor("the task lists") { root.find<LinearLayout>(R.id.task_ll_today).childCount == 3 }
        assertEquals("看一个视频  +30金币", title(R.id.task_ll_today, 0))
        assertEquals("邀请一位好友  +200金币", title(R.id.task_ll_high, 0))
        // Claiming the first high task toasts 200 coins and marks only that row 已完成; the second
        // row's button still reads 领取.
        button(R.id.task_ll_high, 0).performClick()
        waitFor("the reward") { ShadowToast.showedToast("获得200金币") }
        waitFor("the reload") { button(R.id.task_ll_high, 0).text == "已完成" }
        assertEquals("领取", button(R.id.task_ll_high, 1).text)
    }

    @Test
    fun meTabShowsTheUserSendsOnlyAFilledCodeAndOpensScreens() {
        tab(R.id.main_tv_tab_me)
        val invite = root.find<View>(R.id.me_ll_invite)
        waitFor("the user info") { root.find<TextView>(R.id.me_tv_name).text == "答题小能手" && invite.visibility == View.VISIBLE }
        assertEquals("ID：10001", root.find<TextView>(R.id.me_tv_uid).text)
        assertEquals("金币：320  余额：1.50元", root.find<TextView>(R.id.me_tv_coins).text)

        val send = root.find<View>(R.id.me_tv_invite_send)
        // With the code field empty, the click must leave the invite row visible.
        send.performClick()
        assertEquals(View.VISIBLE, invite.visibility)
        advance(600)
        root.find<EditText>(R.id.me_et_invite).setText("YM10002")
        // With a code filled in, the invite row must hide at once, before any reply.
        send.performClick()
        assertEquals(View.GONE, invite.visibility)
        // Showing the tab again asks anew, until the written code has come through.
        waitFor("the invitation reward") {
            (root.find<TextView>(R.id.me_tv_coins).text == "金币：520  余额：1.50元").also {
                if (!it) { tab(R.id.main_tv_tab_answer); tab(R.id.main_tv_tab_me) }
            }
        }
        assertEquals(View.GONE, invite.visibility)

        root.find<View>(R.id.me_tv_sign).performClick()
        // nextStartedActivity takes the intent the screen started: sign opens TaskActivity with
        // signDays 3 and both video extras.
        val sign = shadowOf(activity).nextStartedActivity
        assertEquals(TaskActivity::class.java.name, sign.component?.className)
        assertEquals(3, sign.getIntExtra("signDays", 0))
        assertEquals(true, sign.hasExtra("videoNum") && sign.hasExtra("videoCount"))
        root.find<View>(R.id.me_tv_rank).performClick()
        assertEquals("answer://rank", shadowOf(activity).nextStartedActivity.dataString)
    }
}
