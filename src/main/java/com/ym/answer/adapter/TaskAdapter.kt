package com.ym.answer.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ym.answer.R
import com.ym.answer.module.SignEntity

/**
 * Sign-in days. A day is receivable (red button) when it is within signDays and not yet received;
 * tapping its button reports the day's red-pack id, any other day reports null.
 */
class TaskAdapter(private val list: List<SignEntity>, private val signDays: Int) :
    RecyclerView.Adapter<ItemHolder>() {

    interface OnItemClickListener {
        fun onItemClick(position: Int, id: Int?)
    }

    private var listener: OnItemClickListener? = null

    fun setOnItemClickListener(listener: OnItemClickListener) {
        this.listener = listener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = parent.inflateItem(R.layout.item_task)

    override fun getItemCount() = list.size

    override fun onBindViewHolder(holder: ItemHolder, position: Int) {
        val item = list[position]
        val received = item.status == 1
        val receivable = !received && (item.day ?: Int.MAX_VALUE) <= signDays
        holder.text(R.id.item_tv_day).text = "第${item.day ?: position + 1}天"
        holder.text(R.id.item_tv_money).text = (item.money ?: "0") + "元"
        holder.text(R.id.item_tv_receive).apply {
            text = if (received) "已领取" else "领取"
            isActivated = receivable
            setOnClickListener {
                listener?.onItemClick(holder.bindingAdapterPosition, if (receivable) item.id else null)
            }
        }
    }
}
