/*
 * Reports a list item click with its view, position and typed data.
 */
package com.ym.answer.listener

import android.view.View

interface OnRecycleItemClickListener<T> {
    fun onItemClick(view: View, position: Int, data: T)
}
