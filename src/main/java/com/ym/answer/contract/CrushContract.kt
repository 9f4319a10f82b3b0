/*
 * Pairs nine Presenter requests, each returning nothing, with seven View setters that receive the
 * results as entities. Each setter answers one request, such as getEveryDayCrushList with
 * setEveryDayList; doUpgradeCrush and doNomalCrush have no View counterpart in this contract.
 */
package com.ym.answer.contract

import com.ym.answer.module.ClockEntity
import com.ym.answer.module.CrushListEntity
import com.ym.answer.module.MallEntity
import com.ym.answer.module.NomalCrushEntity
import com.ym.answer.module.RecordListEntity
import com.ym.answer.module.RedEntity

class CrushContract {
    interface Presenter {
        fun getClockList()//获取绑定的打卡记录
        fun getRecordList(page: Int, size: Int)//获取打卡、兑换的记录
        fun getNomalCrushList()//获取随手推列表
        fun getUpgradeList()//获取闯关赛列表
        fun doEveryCrush(configId: String)//随手推，点击即推
        fun doUpgradeCrush(id: String)//闯关赛兑换
        fun doNomalCrush(configId: String)//打卡
        fun getEveryDayCrushList() //获取每日打卡列表
        fun getRedList() //获取每日红包列表
    }

    interface View {
        fun setClockList(result: ClockEntity)//绑定打卡记录
        fun setRecordList(result: List<RecordListEntity>) //打卡、兑换的记录
        fun setNomalist(result: List<NomalCrushEntity>)//获取随手推列表
        fun setUpgradeList(result: MallEntity) //获取闯关赛列表
        /**
         * Carries no data, so it can only signal that doEveryCrush finished.
         */
        fun setEveryCrush()//随手推，点击即推
        fun setEveryDayList(result: CrushListEntity) //每日打卡列表
        fun setRedList(result: RedEntity) //获取每日红包列表
    }
}
