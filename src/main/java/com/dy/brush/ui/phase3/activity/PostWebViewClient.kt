package com.dy.brush.ui.phase3.activity

import android.webkit.WebView
import android.webkit.WebViewClient

/**
 * Keeps the editor page's links inside the editor.
 */
internal class PostWebViewClient : WebViewClient() {
    override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
        view.loadUrl(url)
        return true
    }
}
