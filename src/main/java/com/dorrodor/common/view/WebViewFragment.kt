package com.dorrodor.common.view

import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient

/**
 * A screen showing a web page: a page that fails to load shows the error view, whose button
 * loads it again.
 */
abstract class WebViewFragment : MainWebViewFragment() {

    override fun preLoadUrl() {}

    override fun getWebViewClient(): WebViewClient = object : WebViewClient() {
        override fun onReceivedError(view: WebView, request: WebResourceRequest, error: WebResourceError) {
            if (request.isForMainFrame) reloadUrl(request.url.toString())
        }
    }
}
