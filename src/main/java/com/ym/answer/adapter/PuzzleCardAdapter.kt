/*
 * Holds puzzle cards in its own list, which callers fill with clear and appendToList. Neither
 * method notifies the adapter, so refreshing the view is the caller's job. Subclasses choose
 * whether the count label shows.
 */
package com.ym.answer.adapter

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.ym.answer.R
import com.ym.answer.module.PuzzleEntity

/**
 * Grid of the nine puzzle cards, kept in index order so card index i sits at position i - 1.
 * A card with number 0 is dimmed; showCount adds an "xN" label with the number held.
 */
abstract class PuzzleCardAdapter(private val showCount: Boolean) : RecyclerView.Adapter<ItemHolder>() {
    protected val list = ArrayList<PuzzleEntity.PuzzleData>()

    fun clear() = list.clear()

    /**
     * Appends, then re-sorts the whole list by index, so rows keep index order whatever order the
     * data arrives in. Duplicates are kept.
     */
    fun appendToList(data: List<PuzzleEntity.PuzzleData>?) {
        data?.let { list.addAll(it) }
        list.sortBy { it.index }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = parent.inflateItem(R.layout.item_puzzle_card)

    override fun getItemCount() = list.size

    override fun onBindViewHolder(holder: ItemHolder, position: Int) {
        val item = list[position]
        holder.itemView.findViewById<ImageView>(R.id.item_iv_card).apply {
            // An index from 1 to 9 picks CARDS[index - 1], so index 4 shows the fourth drawable.
            // Any other index clears the image instead of throwing.
            CARDS.getOrNull(item.index - 1)?.let { setImageResource(it) } ?: setImageDrawable(null)
            // Only an explicit 0 dims the card; a null number keeps full alpha.
            alpha = if (item.number == 0) 0.3f else 1f
        }
        holder.text(R.id.item_tv_count).apply {
            visibility = if (showCount) View.VISIBLE else View.GONE
            // A null number is shown as x0.
            text = "x${item.number ?: 0}"
        }
    }

    companion object {
        private val CARDS = intArrayOf(
            R.drawable.icon_bottom_one_gray, R.drawable.icon_bottom_two_gray, R.drawable.icon_bottom_three_gray,
            R.drawable.icon_bottom_four_gray, R.drawable.icon_bottom_five_gray, R.drawable.icon_bottom_six_gray,
            R.drawable.icon_bottom_seven_gray, R.drawable.icon_bottom_eight_gray, R.drawable.icon_bottom_nine_gray
        )
    }
}
