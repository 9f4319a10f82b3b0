package com.ym.answer

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ym.answer.activity.LuckyDrawActivity
import com.ym.answer.activity.MainActivity
import com.ym.answer.utils.PuzzleDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment.getApplication
import org.robolectric.shadows.ShadowMediaPlayer

class PuzzleTest : AppTest() {
    private fun card(grid: RecyclerView?, i: Int) = grid!!.findViewHolderForAdapterPosition(i)!!.itemView

    /** The board as the top grid shows it: 1 a placed card, 0 a dimmed one. */
    private fun board() = (0..8).joinToString("") { if (card(PuzzleDialog.rltop, it).find<View>(R.id.item_iv_card).alpha == 1f) "1" else "0" }

    private fun waitBoard(b: String) = waitFor("board $b") { advance(50); runCatching { board() }.getOrNull() == b }

    private fun clearVideoTime() = getApplication().getSharedPreferences("video_time", 0).edit().clear().commit()

    private fun tapHand(i: Int) = card(PuzzleDialog.rlbottom, i).performClick()

    @Test
    fun cardsArePlacedFromTheHandAfterAVideoAndByOneClickUntilTheBoxOpens() {
        // The host has no media: the win sound plays as a 1 s silence
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo() }
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.findViewById<View>(R.id.main_tv_puzzle).performClick()
        val puzzle = dialog()
        waitBoard("100100000")
        assertEquals("x1", card(PuzzleDialog.rlbottom, 1).find<TextView>(R.id.item_tv_count).text)
        tapHand(1)
        waitBoard("110100000")
        assertEquals("x0", card(PuzzleDialog.rlbottom, 1).find<TextView>(R.id.item_tv_count).text)
        // Card 6 is not in hand: a reward video places it
        tapHand(5)
        waitBoard("110101000")

        puzzle.findViewById<View>(R.id.id_img_one_click_puzzle).performClick()
        waitBoard("111111100")
        // Two cards are missing: each one comes with a video, at most one per 30 s
        waitFor("the missing-cards dialog") { dialog().findViewById<TextView>(R.id.dlg_value)?.text == "还差2张卡片" }
        dialog().findViewById<View>(R.id.dlg_ok).performClick()
        advance(1000)
        assertEquals("111111100", board())
        puzzle.findViewById<View>(R.id.id_img_one_click_puzzle).performClick()
        waitFor("the dialog again") { dialog().findViewById<TextView>(R.id.dlg_value)?.text == "还差2张卡片" && dialog().isShowing }
        clearVideoTime()
        dialog().findViewById<View>(R.id.dlg_ok).performClick()
        waitBoard("111111110")
        clearVideoTime()
        dialog().findViewById<View>(R.id.dlg_ok).performClick()
        // Complete: the box opens (the board starts anew) and the reward dialog shows the win
        waitFor("the reward dialog") { advance(50); dialog().findViewById<TextView>(R.id.dlg_value)?.text == "+500金币" }
        waitBoard("100100000")
    }

    @Test
    fun luckyDrawSpinsTheWheelToTheDrawnPrizeAndShowsIt() {
        val a = Robolectric.buildActivity(LuckyDrawActivity::class.java).setup().get()
        val draw = a.findViewById<View>(R.id.lucky_tv_draw)
        waitFor("the prizes") { a.findViewById<TextView>(R.id.lucky_tv_prizes).text.startsWith("1. 0.3元\n2. 金币 100\n") }
        draw.performClick()
        waitFor("the prize") { advance(50); dialog()?.findViewById<TextView>(R.id.dlg_value)?.text == "+100猪猪币" }
        // The stand-in's first draw is prize 2: one sector back from four turns
        assertEquals(1380f, a.findViewById<View>(R.id.lucky_iv_wheel).rotation)
        assertTrue(draw.isEnabled)
    }
}
