package com.velvovik.adapters.exchange.rendering.views.webview.mraid

import android.webkit.WebView

/** The MRAID side of an ad's web view: bridge.send runs a script in it. */
class MraidHandler(@JvmField val bridge: Bridge) {
    class Bridge(private val webView: WebView) {
        fun send(script: String) {
            webView.evaluateJavascript(script, null)
        }
    }
}
