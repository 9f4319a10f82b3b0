package com.ym.answer.adapter

/**
 * The puzzle board (3 x 3); a card not yet placed (number 0) is dimmed.
 */
class PuzzleTopAdapter : PuzzleCardAdapter(false)
