/*
 * Drives MainActivity's answer screen under Robolectric through two paths: a right answer then a
 * wrong one, checking the cash, position and progress texts and the dialog each answer brings, and
 * then ten answers in a row while the question list is answered late. Each step waits with waitFor
 * until the screen shows the expected text, and only then asserts or clicks on.
 */
package com.ym.answer

import android.widget.TextView
import com.ym.answer.activity.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.robolectric.Robolectric

class QuizTest : AppTest() {
    @Test
    fun rightAnswerRaisesTheCashAndWrongAnswerShowsTheErrorDialog() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val root = activity.window.decorView
        waitFor("the first question") { root.find<TextView>(R.id.answer_tv_title).text == "一年有多少个月？" }
        assertEquals("1.50元", root.find<TextView>(R.id.answer_tv_money).text.toString())
        // Answer two is the one the test treats as right: it must bring the +0.10元 dialog, and
        // after dlg_ok the cash goes from 1.50元 to 1.60元 and the position to 第2题.
        root.find<TextView>(R.id.answer_tv_answer_two).performClick()
        waitFor("the right-answer dialog") { dialog()?.findViewById<TextView>(R.id.dlg_value)?.text == "+0.10元" }
        dialog().findViewById<TextView>(R.id.dlg_ok).performClick()
        waitFor("the cash") { root.find<TextView>(R.id.answer_tv_money).text == "1.60元" }
        assertFalse(dialog().isShowing)
        assertEquals("第2题", root.find<TextView>(R.id.answer_tv_position).text)
        assertEquals("答题进度：4", root.find<TextView>(R.id.main_tv_progress).text)

        root.find<TextView>(R.id.answer_tv_answer_three).performClick()
        // The wrong-answer dialog is told apart by having no dlg_value view; it closes with
        // iv_close, the cash stays 1.60元 and the position still moves on.
        waitFor("the wrong-answer dialog") { dialog()?.findViewById<TextView>(R.id.dlg_value) == null }
        dialog().findViewById<android.view.View>(R.id.iv_close).performClick()
        waitFor("the third question") { root.find<TextView>(R.id.answer_tv_position).text == "第3题" }
        assertEquals("1.60元", root.find<TextView>(R.id.answer_tv_money).text.toString())
    }

    @Test
    fun answeringTheLastBufferedQuestionWaitsForTheNextBatch() {
        val root = Robolectric.buildActivity(MainActivity::class.java).setup().get().window.decorView
        waitFor("the first question") { root.find<TextView>(R.id.answer_tv_position).text == "第1题" }
        // The late entry is set after the first question is shown, so only the list asked for
        // later is affected.
        server.late["app/v1/answer/questionList"] = 4000
        for (n in 1..10) {
            advance(600)
            root.find<TextView>(R.id.answer_tv_answer_one).performClick()
            waitFor("the dialog of question $n") { dialog()?.isShowing == true }
            dialog().findViewById<android.view.View>(R.id.iv_close).performClick()
        }
        // Ten answers go through questions 1 to 10; the position must still read 第10题 after the
        // tenth and turn to 第11题 only once the next batch comes.
        assertEquals("第10题", root.find<TextView>(R.id.answer_tv_position).text)
        waitFor("the next batch") { root.find<TextView>(R.id.answer_tv_position).text == "第11题" }
    }
}
