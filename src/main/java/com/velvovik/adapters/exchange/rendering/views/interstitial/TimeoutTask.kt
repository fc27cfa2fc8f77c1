package com.velvovik.adapters.exchange.rendering.views.interstitial

import com.velvovik.adapters.bigo.BigoRunnable
import java.util.TimerTask

/**
 * Timer task that either checks an interstitial host ([kind] 0) or invokes a callback ([kind] 1).
 */
class TimeoutTask : TimerTask {
    /**
     * Kind 0 checks a host and kind 1 runs a callback. Any kind other than 0 is treated as a
     * callback.
     */
    val kind: Int
    val target: Any

    constructor(host: InterstitialHost) {
        kind = 0
        target = host
    }

    constructor(cancel: () -> Unit) {
        kind = 1
        target = cancel
    }

    override fun run() {
        when (kind) {
            0 -> {
                val host = target as InterstitialHost
                // Only the task whose hash the host holds may post; any other one stops itself.
                if (host.token != hashCode()) {
                    cancel()
                } else {
                    // The follow-up work is posted to the host's handler. If that handler is null,
                    // nothing runs on this tick, but the task stays scheduled.
                    val r = BigoRunnable(this, 6)
                    host.handler?.post(r)
                }
            }
            else -> (target as () -> Unit).invoke()
        }
    }
}
