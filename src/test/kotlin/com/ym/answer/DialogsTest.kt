/*
 * Robolectric tests for the CenterDialog builders, with HowPlayActivity as the host. Most checks
 * go through tap. It reopens a dialog for each button, checks the shown value, clicks the button,
 * and compares what the callbacks recorded in calls. The other checks drive timers by advancing
 * the main looper clock: the home style 1 countdown, the clock reward countdown, the share toasts,
 * and the turntable spin that waits for the server's prize.
 */
package com.ym.answer

import android.app.Activity
import android.app.Dialog
import android.os.SystemClock
import android.view.Gravity
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import com.ym.answer.activity.HowPlayActivity
import com.ym.answer.listener.H5Listener
import com.ym.answer.module.AnswerEntity
import com.ym.answer.utils.CenterDialog
import com.ym.library.OnUpdateClickListener
import com.ym.library.utils.Utils
import com.ym.modulecommon.base.NoDoubleClickListener
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.shadows.ShadowToast

class DialogsTest : AppTest() {
    /**
     * Ids of the close (X), main (O) and second (S) buttons, which the dialog layouts share.
     */
    private val X = R.id.iv_close
    private val O = R.id.dlg_ok
    private val S = R.id.dlg_second
    /**
     * Records what each callback received, in order. tap clears it before every button.
     */
    private val calls = ArrayList<Any?>()
    /**
     * Records the id of the view it was given, so a pair such as O to O means the dialog passed
     * its main button's own tap through.
     */
    private val fwd = View.OnClickListener { calls += it.id }

    private fun open(): Activity = Robolectric.buildActivity(HowPlayActivity::class.java).setup().get()

    /**
     * Reads the text of a TextView in the dialog as a String for comparison.
     */
    private fun Dialog.text(id: Int) = findViewById<TextView>(id).text.toString()

    /** Opens the dialog anew for each button, taps it: the dialog closes and the caller gets what the pair says. */
    private fun tap(value: String?, vararg buttons: Pair<Int, Any?>, show: () -> Dialog) {
        // Each pair's second value is the only thing calls may hold afterwards. null means no
        // callback at all, because listOfNotNull turns it into an empty list.
        for ((id, got) in buttons) {
            calls.clear()
            // show runs again for each pair because the tapped dialog has been dismissed.
            val d = show()
            assertTrue(d.isShowing)
            // A null value skips the dlg_value check.
            if (value != null) assertEquals(value, d.text(R.id.dlg_value))
            d.findViewById<View>(id).performClick()
            // The message holds the value and the button id, so a failure names the case.
            assertFalse("$value $id", d.isShowing)
            assertEquals("$value $id", listOfNotNull(got), calls)
        }
    }

    @Test
    fun eachDialogShowsItsValueAndItsButtonsCloseItOrForwardTheTap() {
        val a = open()
        val c = CenterDialog
        // Records the id of each view that gets through the debounce.
        val nd = object : NoDoubleClickListener() {
            override fun onNoDoubleClick(view: View?) { calls += view?.id }
        }
        val up = object : OnUpdateClickListener {
            override fun clikUpdateToReceiverRedPack() { calls += "receive" }
            override fun clickUpdateRedPack(money: Double) { calls += money }
        }
        // showBottomDialog fills a Dialog the caller made, using the given layout and gravity,
        // rather than creating its own.
        val bottom = Dialog(a)
        c.showBottomDialog(R.layout.dialog_center_rule, a, bottom, 0, Gravity.BOTTOM)
        assertTrue(bottom.isShowing && bottom.findViewById<View>(X) != null)
        assertEquals(Gravity.BOTTOM, bottom.window!!.attributes.gravity)
        // Info dialogs: the close and main buttons both just dismiss and forward nothing.
        tap(null, X to null, O to null) { c.showRewardRule(a) }
        tap(null, X to null, O to null) { c.showRule(a) }
        tap(null, X to null, O to null) { c.showActivityDesc(a) }
        // The dialog appends the unit to the bare amount, so "2.5" shows as "2.5元".
        tap("2.5元", X to null, O to null) { c.showRedPackRewardDialog(a, "2.5") }
        tap("0.3元", X to null, O to null) { c.showCrushChangeDialog(a, "0.3") }
        // Even the second button only closes here.
        tap("+8红包币", X to null, O to null, S to null) { c.showRedCoinDialog(a, "8") }
        // showChangeDialog shows the passed text as it is, so "0.3元" is passed in full. Its main
        // and second taps reach fwd with the button's own view.
        tap("0.3元", O to O, S to S) { c.showChangeDialog(a, "0.3元", fwd) }
        tap("+100猪猪币", O to O, S to S) { c.showPigGiftDialog(a, "100", fwd) }
        tap("+50金币", O to O, S to S) { c.showCoinsDialog(a, "50", fwd) }
        // Close never forwards, even when a listener is given.
        tap("+20金币", O to O, S to S, X to null) { c.showHomeDialogStyle2(a, "20", fwd) }
        tap("9.9元", O to O, X to null) { c.showDreamDialog(a, "9.9", fwd) }
        tap("Lv.3", O to O, X to null) { c.showLevelDialog(a, "3", fwd) }
        tap("×2", O to O, X to null) { c.showPigCardDialog(a, "2", fwd) }
        // The missing card count 4 appears inside the text. The second button closes without
        // forwarding.
        tap("还差4张卡片", O to O, S to null, X to null) { c.showDialoggetPuzzle(a, 4, fwd) }
        // The even dialogs return a nullable Dialog, hence the !!, and forward both the close tap
        // and the main tap to the debounced listener.
        tap("+0.1元", X to X, O to O) { c.showEvenRightDialog(a, AnswerEntity().apply { money = "0.1" }, nd)!! }
        tap(null, X to X, O to O) { c.showEvenErrorDialog(a, nd)!! }
        // Both buttons call clickUpdateRedPack with 0.0, not with the 1.2 shown.
        tap("1.2元", O to 0.0, S to 0.0) { c.showUpdateRedPackDialog(a, "1.2", up) }
        // The receive dialog calls clikUpdateToReceiverRedPack from its main button.
        tap("1.2元", O to "receive") { c.showReceiveRedPackDialog(a, "1.2", up) }

        // Home style 1: type picks what the main button forwards, dismissMode steers the link and the close
        val l = R.id.dlg_link
        // With type 0 the main button forwards the icon view instead of itself. "H5_Not_Dimiss"
        // makes the link and the close forward their own views.
        tap("+5金币", O to R.id.dlg_icon, S to null, l to l, X to X) { c.showHomeDialogStyle1(a, 0, fwd, "5", "H5_Not_Dimiss", "") }
        // Type 2 with any other dismissMode: the main button forwards itself, while the link and
        // the close forward nothing.
        tap("+5金币", O to O, l to null, X to null) { c.showHomeDialogStyle1(a, 2, fwd, "5", "x", "") }
        // Type 3 shows the extra text and a 3-second countdown, and hides the close button until
        // the countdown ends.
        val h = c.showHomeDialogStyle1(a, 3, fwd, "5", "x", "多领一份")
        assertEquals("多领一份", h.text(R.id.dlg_text))
        assertEquals("3", h.text(R.id.dlg_time))
        assertEquals(View.GONE, h.findViewById<View>(X).visibility)
        // 3000 ms of looper time runs out the countdown: the time label hides and the close button
        // appears.
        advance(3000)
        assertEquals(View.GONE, h.findViewById<View>(R.id.dlg_time).visibility)
        assertEquals(View.VISIBLE, h.findViewById<View>(X).visibility)

        // H5: type 0 reports "1", type 1 "2"; types 1 and 2 on the H5 page (1) also finish the page
        val h5 = object : H5Listener {
            override fun onDialogClose(type: String) { calls += type }
        }
        // With type 0, the second button reports "1" as well, and close reports nothing.
        tap("+30金币", O to "1", S to "1", X to null) { c.showH5Dialog(a, "30", 0, 1, h5) }
        tap(null, O to "2", X to null) { c.showH5Dialog(a, "30", 1, 0, h5) }
        // Neither type 0 on page 1 nor type 1 on page 0 finishes the host.
        assertFalse(a.isFinishing)
        // Each case gets a new host, so one case's finish cannot leak into the next. id -1 stands
        // for type 0: its main button is clicked and must not finish the host.
        for ((type, id) in listOf(2 to O, 1 to X, 0 to -1)) {
            val b = open()
            c.showH5Dialog(b, "30", type, 1, h5).findViewById<View>(if (id < 0) O else id).performClick()
            assertEquals(id > 0, b.isFinishing)
        }
        // "H5_Dismiss" makes the close button of home style 1 finish its host.
        val b = open()
        c.showHomeDialogStyle1(b, 0, fwd, "5", "H5_Dismiss", "").findViewById<View>(X).performClick()
        assertTrue(b.isFinishing)
    }

    @Test
    fun clockRewardCountsDownAndInviteShareSharesTheCard() {
        val a = open()
        // 3,725,500 ms is 1 h 2 min 5.5 s. It shows as 01:02:05, so the part second is dropped.
        val clock = CenterDialog.showClockRewardDialog(a, "10", 3_725_500)
        // Idling for 0 ms runs the work that is already due, so the first tick has rendered.
        advance(0)
        assertEquals("+10金币", clock.text(R.id.dlg_value))
        assertEquals("离本场结束还有01:02:05", clock.text(R.id.dlg_time))
        // Advancing past the whole remaining time hides the countdown label.
        advance(3_726_000)
        assertEquals(View.GONE, clock.findViewById<View>(R.id.dlg_time).visibility)
        // No listener is passed, so neither button forwards anything.
        tap(null, O to null, X to null) { CenterDialog.showClockRewardDialog(a, "10", 60_000) }

        val share = CenterDialog.showInviteShareDialog(a, "YM10001")
        advance(100)
        assertEquals("YM10001", share.text(R.id.dlg_value))
        val card = share.findViewById<View>(R.id.id_rl_share_image)
        // The card sits 110 dp below the top of its parent, compared in pixels through dip2px.
        assertEquals(Utils.dip2px(110), (card.layoutParams as RelativeLayout.LayoutParams).topMargin)
        // Each share button shows one more custom-view toast. withIndex makes the expected count
        // 1, then 2.
        for ((n, id) in listOf(O, S).withIndex()) {
            share.findViewById<View>(id).performClick()
            advance(100)
            assertEquals(n + 1, ShadowToast.shownToastCount())
            assertEquals("分享成功", ShadowToast.getLatestToast().view.find<TextView>(R.id.toast_tv).text)
        }
        // Close only dismisses the dialog.
        share.findViewById<View>(X).performClick()
        assertFalse(share.isShowing)
    }

    @Test
    fun turntableSpinsToTheServersPrizeThenShowsItsRewardDialog() {
        val a = open()
        // Closing the wheel without spinning forwards nothing.
        tap(null, X to null) { CenterDialog.showTurntableDialog(a, 1, fwd) }
        val wheel = CenterDialog.showTurntableDialog(a, 1, fwd)
        val img = wheel.findViewById<View>(R.id.dlg_img)
        // uptimeMillis follows the looper clock that advance moves, so it measures the spin's
        // length.
        val t0 = SystemClock.uptimeMillis()
        wheel.findViewById<View>(O).performClick()
        // Each poll advances 100 ms so the animation runs while the stub server answers on another
        // thread. The wait ends once a newer dialog replaces the wheel.
        waitFor("the prize") { advance(100); dialog() !== wheel }
        assertTrue(SystemClock.uptimeMillis() - t0 >= 3000)
        assertFalse(wheel.isShowing)
        // 1380 degrees is three full turns (1080) plus 300.
        assertEquals(1380f, img.rotation)
        val prize = dialog()
        assertEquals("+100猪猪币", prize.text(R.id.dlg_value))
        prize.findViewById<View>(O).performClick()
        // Only the prize dialog's main tap reaches fwd. The wheel's spin button forwarded nothing,
        // or O would appear twice.
        assertEquals(listOf<Any?>(O), calls)
    }
}
