/*
 * Runs a one-question-at-a-time quiz: init wires the buttons and asks MainPresenter for home info
 * and a first question batch, setQuestionList buffers batches in mListDate, and initAnswer shows
 * the question at currentIndex. A tap on an option disables all three, marks the chosen one right
 * or wrong locally and submits it; setAnswerResult then shows a dialog whose tap calls
 * nextQuestion, which refreshes home info, advances currentIndex and fetches another batch near
 * the buffer's end.
 */
package com.ym.answer.fragment

import android.annotation.SuppressLint
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import com.ym.answer.HomeCons
import com.ym.answer.R
import com.ym.answer.activity.MainActivity
import com.ym.answer.contract.MainContract
import com.ym.answer.module.AnswerEntity
import com.ym.answer.module.HomeInfoEntity
import com.ym.answer.module.QuestionListEntigy
import com.ym.answer.presenter.MainPresenter
import com.ym.answer.utils.CenterDialog
import com.ym.answer.widget.FontTextView
import com.ym.library.utils.JumpUtils
import com.ym.modulecommon.base.BaseFragment
import com.ym.modulecommon.base.NoDoubleClickListener

class AnswerFragment :BaseFragment() ,MainContract.View{
    override fun init(rootView: View) {
        requireView().findViewById<ImageView>(R.id.iv_how_play)?.setOnClickListener(object :NoDoubleClickListener(){
            override fun onNoDoubleClick(view: View?) {
                JumpUtils.jumpHowPlayActivity()
            }
        })

        requireView().findViewById<RelativeLayout>(R.id.rl_clock_crush)?.setOnClickListener(
            object : NoDoubleClickListener() {
                override fun onNoDoubleClick(view: View?) {
                    JumpUtils.jumpClockCrushActivity()
                }
            })
        // Asks the host to show main tab 3; the cast requires MainActivity as host, as does the
        // progress call in setHomeInfo.
        requireView().findViewById<FontTextView>(R.id.home_tv_crush).setOnClickListener(object :NoDoubleClickListener(){
            override fun onNoDoubleClick(view: View?) {
                (mActivity as MainActivity).addMainTabFragment(3)
            }

        })
        // The presenter receives this fragment as its View; it is null before init, so ?. calls
        // made earlier do nothing.
        mainPresenter = MainPresenter(this)
        mainPresenter?.getHomeInfo()
        mainPresenter?.questionList()
        // Options pass 1-based positions; selectPosition maps position i to answer[i-1].
        requireView().findViewById<FontTextView>(R.id.answer_tv_answer_one)?.setOnClickListener(object :NoDoubleClickListener(){
            override fun onNoDoubleClick(view: View?) {
                selectPosition(1)
            }
        })
        requireView().findViewById<FontTextView>(R.id.answer_tv_answer_two)?.setOnClickListener(object :NoDoubleClickListener(){
            override fun onNoDoubleClick(view: View?) {
                selectPosition(2)
            }
        })
        requireView().findViewById<FontTextView>(R.id.answer_tv_answer_three)?.setOnClickListener(object :NoDoubleClickListener(){
            override fun onNoDoubleClick(view: View?) {
                selectPosition(3)
            }
        })
    }

    /**
     * Disables all three options first, so no second submission can start until initAnswer
     * re-enables them; then styles only the tapped option and submits its index. Example: tapping
     * option 2 where answer[1].index equals rightAnswer gives it home_answer_bg and hides
     * answer_iv_answer_two; otherwise it gets the error background and that icon shows.
     */
    private fun selectPosition(i: Int) {
        requireView().findViewById<FontTextView>(R.id.answer_tv_answer_one).isEnabled =false
        requireView().findViewById<FontTextView>(R.id.answer_tv_answer_two).isEnabled =false
        requireView().findViewById<FontTextView>(R.id.answer_tv_answer_three).isEnabled =false
        when (i) {
            1 -> {
                if (currentAnswer?.rightAnswer==currentAnswer?.answer?.get(0)?.index){
                    requireView().findViewById<FontTextView>(R.id.answer_tv_answer_one).setBackgroundResource(
                        R.drawable.home_answer_bg
                    )
                    requireView().findViewById<ImageView>(R.id.answer_iv_answer_one).visibility =View.GONE
                }else{
                    requireView().findViewById<FontTextView>(R.id.answer_tv_answer_one).setBackgroundResource(
                        R.drawable.home_answer_answer_error
                    )
                    requireView().findViewById<ImageView>(R.id.answer_iv_answer_one).visibility =View.VISIBLE
                }


            }
            2 -> {
                if (currentAnswer?.rightAnswer==currentAnswer?.answer?.get(1)?.index){
                    requireView().findViewById<FontTextView>(R.id.answer_tv_answer_two).setBackgroundResource(
                        R.drawable.home_answer_bg
                    )
                    requireView().findViewById<ImageView>(R.id.answer_iv_answer_two).visibility =View.GONE
                }else{
                    requireView().findViewById<FontTextView>(R.id.answer_tv_answer_two).setBackgroundResource(
                        R.drawable.home_answer_answer_error
                    )
                    requireView().findViewById<ImageView>(R.id.answer_iv_answer_two).visibility =View.VISIBLE

                }
            }
            3 -> {
                if (currentAnswer?.rightAnswer==currentAnswer?.answer?.get(2)?.index) {
                    requireView().findViewById<FontTextView>(R.id.answer_tv_answer_three)
                        .setBackgroundResource(
                            R.drawable.home_answer_bg
                        )
                    requireView().findViewById<ImageView>(R.id.answer_iv_answer_three).visibility =View.GONE
                }else{
                    requireView().findViewById<FontTextView>(R.id.answer_tv_answer_three).setBackgroundResource(
                        R.drawable.home_answer_answer_error
                    )
                    requireView().findViewById<ImageView>(R.id.answer_iv_answer_three).visibility =View.VISIBLE
                }
            }

        }
        // Sends only when the question has an id, at least i answers and a non-null index at i-1,
        // and it sends that index rather than i; otherwise nothing is sent and the options stay
        // disabled.
        if (currentAnswer?.id!=null){
            if (currentAnswer?.answer!=null
                && currentAnswer?.answer?.size!!>=i){
                if (currentAnswer?.answer?.get(i-1)?.index!=null){
                    mainPresenter?.answerQuestaion(currentAnswer?.id!!,currentAnswer?.answer?.get(i-1)?.index!!)
                }
            }
        }

    }

    /**
     * Runs at start and after every answer through nextQuestion, so the cash text refreshes each
     * time; the result is also kept in the shared HomeCons.homeInfo and maxProgress goes to the
     * host activity.
     */
    override fun setHomeInfo(result: HomeInfoEntity) {
        requireView().findViewById<FontTextView>(R.id.answer_tv_money)?.text =result.cash+"元"
        homeInfo =result
        HomeCons.homeInfo = result
        (mActivity as MainActivity).setAnswerProgress(result.maxProgress)
    }

    /**
     * Each batch is appended. The first batch, arriving while currentIndex is -1, shows a question,
     * and so does a batch that arrives while currentIndex waits just past the buffer; other
     * batches only extend the buffer.
     */
    override fun setQuestionList(result: List<QuestionListEntigy>) {
        // Read before addAll: true only when nextQuestion has moved currentIndex one past the last
        // buffered item. Example: 10 buffered and currentIndex 10, so waiting; after 10 more
        // arrive, initAnswer shows item 10.
        val waiting = currentIndex==mListDate.size
        mListDate.addAll(result)
        if (currentIndex==-1){
            currentIndex =0
            initAnswer()
        }else if (waiting){
            initAnswer()
        }

    }

    /**
     * answerStatus 1 shows the right-answer dialog with the result, any other value the error
     * dialog. Both branches of each listener call nextQuestion, so any tap the dialog reports,
     * close button included, advances.
     */
    override fun setAnswerResult(result: AnswerEntity) {
        if (result.answerStatus ==1){
            CenterDialog.showEvenRightDialog(mActivity,result,object :NoDoubleClickListener(){
                override fun onNoDoubleClick(view: View?) {
                    if (view!=null&&view.id==R.id.iv_close){
                        nextQuestion()
                    }else{
                        nextQuestion()
                    }
                }

            })
        }else{
            CenterDialog.showEvenErrorDialog(mActivity,object :NoDoubleClickListener(){
                override fun onNoDoubleClick(view: View?) {
                    if (view!=null&&view.id==R.id.iv_close){
                        nextQuestion()
                    }else{
                        nextQuestion()
                    }
                }

            })
        }
    }

    /**
     * Refreshes home info before advancing so cash and progress reflect the answer just sent.
     */
    private fun nextQuestion() {
        mainPresenter?.getHomeInfo()
        currentIndex +=1
        // Fetches when the new index reaches the last buffered item or beyond. Example: with 10
        // buffered, moving to 9 requests a batch while question 9 still shows; moving to 10
        // requests again only if that batch has not arrived, since with 20 buffered 10 >= 19
        // fails.
        if (currentIndex>=mListDate.size-1){
            mainPresenter?.questionList()
        }
        // Past the end of the buffer, the question is shown when the next batch arrives.
        if (currentIndex<mListDate.size){
            initAnswer()
        }
    }

    /**
     * Indexes mListDate directly, so currentIndex must lie inside it. Undoes selectPosition by
     * re-enabling all three options, restoring the neutral background and hiding the error icons;
     * it reads answers 0 to 2, so a non-empty answer list needs at least three entries, and a null
     * or empty one leaves the options untouched.
     */
    @SuppressLint("SetTextI18n")
    private fun initAnswer() {
        currentAnswer =mListDate[currentIndex]
        // The shown number is currentIndex+1, so index 0 displays as question 1.
        requireView().findViewById<FontTextView>(R.id.answer_tv_position)?.text ="第${currentIndex+1}题"
        requireView().findViewById<FontTextView>(R.id.answer_tv_title)?.text =currentAnswer?.question
        if (currentAnswer?.answer!=null&&currentAnswer?.answer!!.isNotEmpty()){
            val answers =currentAnswer?.answer
            requireView().findViewById<FontTextView>(R.id.answer_tv_answer_one)?.text =answers?.get(0)?.answer
            requireView().findViewById<FontTextView>(R.id.answer_tv_answer_two)?.text =answers?.get(1)?.answer
            requireView().findViewById<FontTextView>(R.id.answer_tv_answer_three)?.text =answers?.get(2)?.answer
            requireView().findViewById<FontTextView>(R.id.answer_tv_answer_one).isEnabled =true
            requireView().findViewById<FontTextView>(R.id.answer_tv_answer_two).isEnabled =true
            requireView().findViewById<FontTextView>(R.id.answer_tv_answer_three).isEnabled =true
            requireView().findViewById<FontTextView>(R.id.answer_tv_answer_one).setBackgroundResource(
                R.drawable.home_answer_bg
            )
            requireView().findViewById<FontTextView>(R.id.answer_tv_answer_two).setBackgroundResource(
                R.drawable.home_answer_bg
            )
            requireView().findViewById<FontTextView>(R.id.answer_tv_answer_three).setBackgroundResource(
                R.drawable.home_answer_bg
            )
            requireView().findViewById<ImageView>(R.id.answer_iv_answer_one).visibility =View.GONE
            requireView().findViewById<ImageView>(R.id.answer_iv_answer_two).visibility =View.GONE
            requireView().findViewById<ImageView>(R.id.answer_iv_answer_three).visibility =View.GONE
        }
    }

    /**
     * Null until init creates it.
     */
    private var mainPresenter: MainPresenter? =null
    override fun className(): String {
        return AnswerFragment::class.java.simpleName
    }

    override fun layoutID(): Int {
        return R.layout.fragment_answer
    }
    /**
     * Only appended to, so currentIndex counts questions across all batches received.
     */
    private val mListDate = ArrayList<QuestionListEntigy>()
    private var homeInfo: HomeInfoEntity? =null
    /**
     * -1 means no batch has arrived; setQuestionList then sets it to 0.
     */
    private var currentIndex =-1
    /**
     * Question on screen; selectPosition reads its id, answers and rightAnswer.
     */
    private var currentAnswer:QuestionListEntigy? =null
}
