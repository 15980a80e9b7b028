/*
 * A fragment page that is a single WebView loading the address given by url.
 */
package com.hftn.base.page

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.webkit.WebViewClient
import app.factory.LazyProvider
import dagger.hilt.android.AndroidEntryPoint

/** 网页：显示 "url" 传入的地址。 */
@AndroidEntryPoint
class WebActivity : Hilt_WebActivity() {
    /**
     * Lazy, so the address is first read in onCreateView.
     */
    @Suppress("UNCHECKED_CAST")
    val url: String? by lazy(LazyProvider(7, this) as () -> String?)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val webView = WebView(requireContext())
        // Links open in this page rather than in a browser.
        webView.webViewClient = WebViewClient()
        // A null url loads nothing and leaves the page blank.
        url?.let { webView.loadUrl(it) }
        return webView
    }
}
