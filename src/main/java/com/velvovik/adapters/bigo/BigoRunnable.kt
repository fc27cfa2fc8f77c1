package com.velvovik.adapters.bigo

import com.velvovik.adapters.exchange.rendering.views.interstitial.InterstitialHost
import com.velvovik.adapters.exchange.rendering.views.interstitial.TimeoutTask
import com.velvovik.internal.impl.NativeAdContainer

/**
 * Kind 6: a TimeoutTask's timeout, on its host's thread. Kind 13: the impression check of a native
 * ad view two seconds after it was attached.
 */
class BigoRunnable(private val target: Any, val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            6 -> {
                val task = target as TimeoutTask
                val host = task.target as InterstitialHost
                // A task replaced after it posted this is no longer the host's.
                if (host.token == task.hashCode()) {
                    host.isTimedOut = true
                    task.cancel()
                }
            }
            13 -> {
                val view = target as NativeAdContainer
                val ad = view.pendingAd?.get() ?: return
                if (view.isShown) {
                    view.pendingAd = null
                    ad.onImpression()
                }
            }
        }
    }
}
