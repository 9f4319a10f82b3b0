/*
 * Binds ranking entries to rows. The list is read at each bind, so appended entries show once the
 * caller refreshes the adapter.
 */
package com.ym.answer.adapter

import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.request.RequestOptions
import com.ym.answer.R
import com.ym.answer.module.RankingEntity

/**
 * Ranking rows over the caller's list, which the caller appends in place.
 */
class RankingAdapter(private val list: List<RankingEntity.ListBean>) : RecyclerView.Adapter<ItemHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = parent.inflateItem(R.layout.item_ranking)

    override fun getItemCount() = list.size

    override fun onBindViewHolder(holder: ItemHolder, position: Int) {
        val item = list[position]
        // The server's rank is used when present; without it, the row's position plus one is used.
        holder.text(R.id.item_tv_rank).text = "${item.number ?: position + 1}"
        // The avatar is loaded asynchronously and cropped to a circle.
        Glide.with(holder.itemView.context).load(item.headImg)
            .apply(RequestOptions.bitmapTransform(CircleCrop()))
            .into(holder.itemView.findViewById<ImageView>(R.id.item_iv_avatar))
        holder.text(R.id.item_tv_title).text = item.name
        // Missing totals show as 0元 and 猪猪币 0.
        holder.text(R.id.item_tv_money).text = (item.countProfit ?: "0") + "元"
        holder.text(R.id.item_tv_status).text = "猪猪币 ${item.countOre ?: 0}"
    }
}
