package com.ym.answer.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

/**
 * Row holder shared by the list adapters; child views are looked up by id when bound.
 */
class ItemHolder(view: View) : RecyclerView.ViewHolder(view) {
    fun text(id: Int): TextView = itemView.findViewById(id)
}

internal fun ViewGroup.inflateItem(layout: Int) =
    ItemHolder(LayoutInflater.from(context).inflate(layout, this, false))
