package com.ym.answer.activity

import android.app.Activity
import android.app.Dialog
import android.view.View
import com.ym.answer.R
import com.ym.answer.module.TurntableEntity
import com.ym.answer.presenter.TurntablePresenter
import com.ym.answer.utils.CenterDialog
import com.ym.answer.utils.TurntableClickListener
import com.ym.answer.utils.TurntableResultAnimatorListener
import com.ym.answer.utils.TurntableResultObserver
import com.ym.answer.utils.TurntableUtils
import com.ym.game.contract.TurntableContract
import com.ym.library.net.BaseActivity
import kotlinx.android.synthetic.main.activity_lucky_draw.*

/**
 * Lucky draw: the prize list, a wheel spun by 抽奖 to the drawn prize, and the turntable task dialog.
 */
class LuckyDrawActivity : BaseActivity(), TurntableContract.View {
    private val presenter = TurntablePresenter(this)
    private var prize: TurntableEntity.Turntable? = null
    private val wheel = object : TurntableUtils() {
        override fun animEnd() {
            lucky_tv_draw.isEnabled = true
            // The wheel dialog's end listener shows the reward dialog for the prize id; its
            // stand-in dialog is only dismissed.
            prize?.let {
                TurntableResultAnimatorListener(
                    TurntableResultObserver(TurntableClickListener(it.id, Dialog(this@LuckyDrawActivity),
                        this@LuckyDrawActivity, View.OnClickListener {}, lucky_iv_wheel)), it
                ).onAnimationEnd(null)
            }
        }
    }

    override fun init() {
        iv_back.setOnClickListener { finish() }
        lucky_tv_draw.setOnClickListener { presenter.getTurntableLotteryResult() }
        // Task id 1: the turntable task of the server.
        lucky_tv_task.setOnClickListener { CenterDialog.showTurntableDialog(this, 1) {} }
        presenter.getTurntableList()
    }

    override fun turntableListResult(data: TurntableEntity) {
        lucky_tv_prizes.text = data.list?.joinToString("\n") {
            "${it.id}. ${it.name ?: ""}" + if ((it.coins ?: 0) > 0) " ${it.coins}" else ""
        }
    }

    override fun turntableLotteryResult(data: TurntableEntity.Turntable) {
        lucky_tv_draw.isEnabled = false
        prize = data
        // A fresh AnimatorSet per spin, so earlier spins are not played again.
        wheel.initAnim()
        wheel.startAnim(data.id, lucky_iv_wheel)
    }

    override fun className(): String {
        return LuckyDrawActivity::class.java.simpleName
    }

    override fun layoutID(): Int {
        return R.layout.activity_lucky_draw
    }

    override fun activity(): Activity {
        return this
    }
}
