// Stand-in for the AppLovin SDK (not served): an ad view controller; it keeps what it is given.
package com.applovin.impl.adview

import android.view.MotionEvent
import android.webkit.WebView
import com.applovin.sdk.AppLovinAd

class a_2 {
    var ad: AppLovinAd? = null
    var webView: WebView? = null
    var lastTouch: MotionEvent? = null

    companion object {
        /** Renders a loaded ad. */
        @JvmStatic
        fun o(view: a_2?, ad: AppLovinAd?) {
            view?.ad = ad
        }

        /** A touch on the ad. */
        @JvmStatic
        fun a(view: a_2?, event: MotionEvent?) {
            view?.lastTouch = event
        }

        /** The web view the ad renders into. */
        @JvmStatic
        fun t(view: a_2?, webView: WebView?) {
            view?.webView = webView
        }
    }
}
