/*
 * Shows a web page passed in the intent, under an optional title bar whose back button closes the
 * screen.
 */
package com.ym.answer.activity

import android.app.Activity
import android.view.View
import android.webkit.WebViewClient
import com.ym.answer.R
import com.ym.library.net.BaseActivity
import kotlinx.android.synthetic.main.activity_web.*

/**
 * Shows the "url" extra in a WebView, under a title bar with "title" when "showToolbar" is true.
 */
class WebActivity : BaseActivity() {

    override fun init() {
        web_title_bar.visibility =
            if (intent.getBooleanExtra("showToolbar", false)) View.VISIBLE else View.GONE
        web_tv_title.text = intent.getStringExtra("title")
        web_tv_back.setOnClickListener { finish() }
        // A plain WebViewClient keeps tapped links loading inside this WebView rather than in
        // another app.
        web_view.webViewClient = WebViewClient()
        // Without a url extra, a blank page is loaded.
        web_view.loadUrl(intent.getStringExtra("url") ?: "about:blank")
    }

    override fun onDestroy() {
        // Frees the WebView when the screen goes away.
        web_view.destroy()
        super.onDestroy()
    }

    override fun className(): String = WebActivity::class.java.simpleName

    override fun layoutID(): Int = R.layout.activity_web

    override fun activity(): Activity = this
}
