/*
 * Binds exchange orders to rows, one per entry, showing the fields as the server sent them.
 */
package com.ym.answer.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ym.answer.R
import com.ym.answer.module.HistoryEntity

/**
 * Exchange orders: goods name, time, price and status text.
 */
class HistoricalOrdersAdapter(private val list: List<HistoryEntity>) : RecyclerView.Adapter<ItemHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = parent.inflateItem(R.layout.item_history)

    override fun getItemCount() = list.size

    override fun onBindViewHolder(holder: ItemHolder, position: Int) {
        val item = list[position]
        holder.text(R.id.item_tv_title).text = item.goodsName
        holder.text(R.id.item_tv_time).text = item.createTime
        // A null price leaves the money empty instead of showing 元 alone; otherwise 元 is appended.
        holder.text(R.id.item_tv_money).text = item.price?.let { it + "元" }
        // The status text is shown unchanged.
        holder.text(R.id.item_tv_status).text = item.status
    }
}
