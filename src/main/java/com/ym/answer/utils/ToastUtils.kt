/*
 * Shows custom toasts built from three layouts. Each public method inflates its layout with the
 * application context and puts the given text into the layout's text view. It then passes the view
 * to showToast, which shows it centred for a short duration.
 */
package com.ym.answer.utils

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import android.widget.Toast

import com.ym.answer.R
import com.ym.modulecommon.AppliContext

object ToastUtils {
    fun showTextToast(s: String) {

        with(AppliContext.get()) {
            val view = LayoutInflater.from(this).inflate(R.layout.toast_text_layout, null)
            val toastTv = view.findViewById<TextView>(R.id.toast_tv)
            toastTv.text = s
            showToast(this, view)
        }
    }

    fun showVideoCoin(s: String) {
        with(AppliContext.get()) {
            val view = LayoutInflater.from(this).inflate(R.layout.toast_img_layout, null)
            val toastTv = view.findViewById<TextView>(R.id.toast_tv)
            // For s = "5" the toast reads 获得翻倍奖励+5猪猪币.
            toastTv.text = "获得翻倍奖励+" + s + "猪猪币"
            showToast(this, view)
        }
    }

    fun showRedpack(s: String) {
        with(AppliContext.get()) {
            val view = LayoutInflater.from(this).inflate(R.layout.toast_redpack_layout, null)
            val toastTv = view.findViewById<TextView>(R.id.toast_red_pack)
            toastTv.text = s
            showToast(this, view)
        }
    }

    /**
     * Assigning the inflated layout to Toast.view before show() makes it replace the default toast
     * appearance.
     */
    private fun showToast(context: Context, view: View?) {
        val toast = Toast(context)
// 指定Toast的显示位置为屏幕中央
        toast.setGravity(Gravity.CENTER, 0, 0)
        toast.duration = Toast.LENGTH_SHORT
        toast.view = view
        toast.show()
    }
}
