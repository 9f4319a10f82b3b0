package com.ym.answer.adapter

import com.ym.answer.listener.OnRecycleItemClickListener
import com.ym.answer.module.PuzzleEntity

/**
 * The cards in hand with their counts; a tap hands the card to the listener.
 */
class PuzzleBottomAdapter(private val listener: OnRecycleItemClickListener<PuzzleEntity.PuzzleData>) :
    PuzzleCardAdapter(true) {

    override fun onBindViewHolder(holder: ItemHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        holder.itemView.setOnClickListener {
            val pos = holder.bindingAdapterPosition
            if (pos in list.indices) listener.onItemClick(it, pos, list[pos])
        }
    }
}
