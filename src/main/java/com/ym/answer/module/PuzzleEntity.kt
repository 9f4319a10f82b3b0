package com.ym.answer.module

/** Puzzle state: lockCardList = the 9 board cards, storeCardList = the 9 cards in hand. */
class PuzzleEntity {
    var lockCardList: List<PuzzleData>? = null
    var storeCardList: List<PuzzleData>? = null
    var isWin: Int? = null
    var winCoin: String? = null
    var advert: Int? = null
    var diffCardsNum: Int = 0

    /** index 1..9 = card; number = how many are placed (board) or held (hand). */
    class PuzzleData {
        var index: Int = 0
        var number: Int? = null
    }
}
