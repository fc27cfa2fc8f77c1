// Stand-in for the IronSource (LevelPlay) SDK (not served): it keeps the listeners and the app key,
// and every load ends with "no fill", so no ad is ever ready or shown.
package com.ironsource.mediationsdk

import android.app.Activity
import android.os.Handler
import android.os.Looper
import com.ironsource.mediationsdk.adunit.adapter.utility.AdInfo
import com.ironsource.mediationsdk.logger.IronSourceError
import com.ironsource.mediationsdk.sdk.LevelPlayInterstitialListener
import com.ironsource.mediationsdk.sdk.LevelPlayRewardedVideoListener

/**
 * Unlike the real SDK, init only stores the app key and no ad ever loads: both ready checks stay
 * false, each load is answered on the main thread with no ad, and each show fails at once.
 */
object IronSource {
    private val main = Handler(Looper.getMainLooper())
    private var interstitialListener: LevelPlayInterstitialListener? = null
    private var rewardedListener: LevelPlayRewardedVideoListener? = null
    var appKey: String? = null
        private set

    @JvmStatic fun setLevelPlayInterstitialListener(listener: LevelPlayInterstitialListener?) { interstitialListener = listener }

    @JvmStatic fun setLevelPlayRewardedVideoListener(listener: LevelPlayRewardedVideoListener?) { rewardedListener = listener }

    @JvmStatic fun init(activity: Activity, appKey: String) { this.appKey = appKey }

    @JvmStatic fun isInterstitialReady(): Boolean = false

    @JvmStatic fun loadInterstitial() {
        main.post { interstitialListener?.onAdLoadFailed(IronSourceError(IronSourceError.NO_FILL, "No fill")) }
    }

    @JvmStatic fun showInterstitial() {
        interstitialListener?.onAdShowFailed(IronSourceError(IronSourceError.NO_FILL, "No ads to show"), AdInfo("interstitial"))
    }

    @JvmStatic fun isRewardedVideoAvailable(): Boolean = false

    @JvmStatic fun loadRewardedVideo() {
        main.post { rewardedListener?.onAdUnavailable() }
    }

    @JvmStatic fun showRewardedVideo() {
        rewardedListener?.onAdShowFailed(IronSourceError(IronSourceError.NO_FILL, "No ads to show"), AdInfo("rewarded_video"))
    }
}
