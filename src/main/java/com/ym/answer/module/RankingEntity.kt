package com.ym.answer.module

/** list is a val: RankingActivity smart-casts it (Gson still sets it). */
class RankingEntity {
    val list: List<ListBean>? = null
    var my: ListBean? = null

    class ListBean {
        var number: Int? = null
        var headImg: String? = null
        var name: String? = null
        var countProfit: String? = null
        var countOre: String? = null
    }
}
