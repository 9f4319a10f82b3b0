/*
 * Declares eleven Presenter requests and eleven View callbacks; getPlayerList, getRanking and
 * getYestodayRanking page with page and size. Besides the data setters, View has showFailToast,
 * saveSuccess and saveFail for outcomes that carry no entity.
 */
package com.ym.answer.contract

import com.ym.answer.module.HistoryEntity
import com.ym.answer.module.MallEntity
import com.ym.answer.module.MyAddressEntity
import com.ym.answer.module.PlayerPostingEntity
import com.ym.answer.module.RankingEntity
import com.ym.answer.module.SignEntity
import com.ym.answer.module.TaskEntity
import okhttp3.RequestBody

class MallContract {
    interface Presenter {
        fun getMallList()
        fun getMyAddress()
        fun payProduct(goodId: Int)
        /**
         * The body arrives already built as an OkHttp RequestBody, so the caller decides its
         * content and encoding.
         */
        fun saveAddress(requestBody: RequestBody)
        fun getHistoryList()
        fun getPlayerList(page: Int, size: Int)
        fun getRanking(page: Int, size: Int)
        fun getYestodayRanking(page: Int, size: Int)
        fun getTaskList()
        fun getReceiverRedPack(id:Int)
        fun getSignList()
    }

    interface View {
        fun setMallList(result: MallEntity)
        /**
         * Nullable, so implementations must handle having no address.
         */
        fun setMyAddress(result: MyAddressEntity?)
        fun showFailToast(reason: String?)
        fun saveSuccess()
        fun saveFail()
        fun setHistory(result: List<HistoryEntity>?)
        fun setPlayerList(result: List<PlayerPostingEntity>)
        fun setRankingList(result: RankingEntity)
        /**
         * Gets only the ListBean rows, not a whole RankingEntity as setRankingList does.
         */
        fun setYesRankingList(result: List<RankingEntity.ListBean>)
        fun setTaskList(result:List<TaskEntity>)
        fun setSignList(result:List<SignEntity>)
    }
}
