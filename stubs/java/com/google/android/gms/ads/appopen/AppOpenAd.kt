// Stand-in for Google Mobile Ads (play-services-ads, not served): an app-open ad; load never fills.
package com.google.android.gms.ads.appopen

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.Looper
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.OnPaidEventListener

abstract class AppOpenAd {
    abstract fun setFullScreenContentCallback(callback: FullScreenContentCallback?)
    abstract fun setOnPaidEventListener(listener: OnPaidEventListener?)
    abstract fun setImmersiveMode(immersiveModeEnabled: Boolean)
    abstract fun show(activity: Activity)

    companion object {
        /** Answers null (no fill) on the main thread. */
        @JvmStatic
        fun load(context: Context, adUnitId: String, callback: (AppOpenAd?) -> Unit) {
            Handler(Looper.getMainLooper()).post { callback(null) }
        }
    }
}
