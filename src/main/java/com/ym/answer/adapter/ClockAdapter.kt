/*
 * Binds a list of check-in days to rows, one per entry.
 */
package com.ym.answer.adapter

import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.ym.answer.R
import com.ym.answer.module.ClockEntity

/**
 * Check-in days: day number, date and whether that day is done.
 */
class ClockAdapter(private val list: List<ClockEntity.Clock>) : RecyclerView.Adapter<ItemHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = parent.inflateItem(R.layout.item_clock)

    override fun getItemCount() = list.size

    override fun onBindViewHolder(holder: ItemHolder, position: Int) {
        val item = list[position]
        // Only status 1 counts as done; a null or any other value shows 未打卡 in the light colour.
        val done = item.status == 1
        // A missing day falls back to the row's place, so position 2 shows 第3天.
        holder.text(R.id.item_tv_day).text = "第${item.day ?: position + 1}天"
        // A null date leaves the time empty.
        holder.text(R.id.item_tv_time).text = item.date
        holder.text(R.id.item_tv_status).apply {
            text = if (done) "已打卡" else "未打卡"
            val color = if (done) R.color.adapter_done else R.color.adapter_text_light
            setTextColor(ContextCompat.getColor(context, color))
        }
    }
}
