package com.velvovik.adapters.exchange.rendering.views.interstitial

import android.os.Handler

/**
 * The owner of an exchange interstitial's timer: only the TimeoutTask whose hashCode is in token
 * may fire; its timeout is posted to handler and sets isTimedOut.
 */
class InterstitialHost(@JvmField var handler: Handler?) {
    @JvmField
    var token = 0
    @JvmField
    var isTimedOut = false
}
