package com.ym.answer.adapter

import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.ym.answer.R
import com.ym.modulecommon.base.NoDoubleClickListener

/**
 * Fills the main tabs' LinearLayout sections with item_tab_row rows: a title and a button. A null
 * button text hides the button; a null onClick leaves it shown but disabled.
 */
object TabRowAdapter {
    fun add(parent: LinearLayout, title: String, button: String?, onClick: (() -> Unit)?) {
        val row = LayoutInflater.from(parent.context).inflate(R.layout.item_tab_row, parent, false)
        row.findViewById<TextView>(R.id.tab_tv_title).text = title
        val btn = row.findViewById<TextView>(R.id.tab_tv_btn)
        if (button == null) btn.visibility = View.GONE else btn.text = button
        btn.isEnabled = onClick != null
        if (onClick != null) click(btn, onClick)
        parent.addView(row)
    }

    fun click(v: View, onClick: () -> Unit) = v.setOnClickListener(object : NoDoubleClickListener() {
        override fun onNoDoubleClick(view: View?) = onClick()
    })
}
