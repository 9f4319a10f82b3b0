/*
 * Pairs a presenter that requests the turntable prize list and a lottery draw with a view that
 * receives each result.
 */
package com.ym.game.contract

import com.ym.answer.module.TurntableEntity

/**
 * 大转盘
 */
class TurntableContract {
    interface View {
        fun turntableListResult(data: TurntableEntity)
        fun turntableLotteryResult(data: TurntableEntity.Turntable)
    }

    interface Presenter  {
        /**
         * 大转盘奖品列表
         */
        fun getTurntableList()

        fun getTurntableLotteryResult()
    }
}
