/*
 * Binds withdraw records to rows, read from the caller's list at each bind.
 */
package com.ym.answer.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ym.answer.R
import com.ym.answer.module.RecordListEntity

/**
 * Withdraw records over the caller's list, which the caller clears and appends in place.
 */
class RecordAdapter(private val list: List<RecordListEntity>) : RecyclerView.Adapter<ItemHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = parent.inflateItem(R.layout.item_record)

    override fun getItemCount() = list.size

    override fun onBindViewHolder(holder: ItemHolder, position: Int) {
        val item = list[position]
        // A record without a title is labelled 提现.
        holder.text(R.id.item_tv_title).text = item.title ?: "提现"
        holder.text(R.id.item_tv_time).text = item.createTime
        // A null amount leaves the money empty; otherwise 元 is appended.
        holder.text(R.id.item_tv_money).text = item.money?.let { it + "元" }
        // The status is shown as sent.
        holder.text(R.id.item_tv_status).text = item.status
    }
}
