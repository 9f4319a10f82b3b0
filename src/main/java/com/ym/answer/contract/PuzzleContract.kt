/*
 * Declares six Presenter requests, two taking a cell index, and three View callbacks that return a
 * PuzzleEntity, a card count for an ad prompt, or an entity plus the index to animate.
 */
package com.ym.answer.contract

import com.ym.answer.module.PuzzleEntity

class PuzzleContract {
    interface Presenter {

        fun getPuzzleData()//获取现有的正确卡牌
        fun putPuzzleData(index: Int)//提交正确卡牌 参数：正确卡片内的格
        fun noputPuzzleData(index: Int)//提交错误卡牌
        fun automatic()//自动放到正确位置
        fun onecleanPuzzle()//清空错误一次进入清空阶段
        fun openBox()//卡牌看完广告开宝箱

    }

    interface View {
        fun  PutPuzzDataResult(mdata: PuzzleEntity)
        fun getPuzzlelookAd(diffCardsNum:Int)//看广告可以开卡片弹框
        fun cardsFlyUp(result: PuzzleEntity, index: Int) //卡牌飞起
    }
}
