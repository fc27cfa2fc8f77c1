// Stand-in for Google Mobile Ads (play-services-ads, not served): a rewarded ad; load never fills.
package com.google.android.gms.ads.rewarded

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.Looper
import com.google.android.gms.ads.OnUserEarnedRewardListener

abstract class RewardedAd {
    abstract fun show(activity: Activity, listener: OnUserEarnedRewardListener)

    companion object {
        /** Answers null (no fill) on the main thread. */
        @JvmStatic
        fun load(context: Context, adUnitId: String, callback: (RewardedAd?) -> Unit) {
            Handler(Looper.getMainLooper()).post { callback(null) }
        }
    }
}
