package app.ads

import android.app.Activity
import android.util.Log
import app.adsdk.AdController
import app.handlers.CallbackAdapter
import com.google.android.gms.ads.rewarded.RewardedAd
import com.ironsource.mediationsdk.IronSource
import com.ironsource.mediationsdk.adunit.adapter.utility.AdInfo
import com.ironsource.mediationsdk.logger.IronSourceError
import com.ironsource.mediationsdk.sdk.LevelPlayRewardedVideoListener

/** The ad networks, in the order the screens branch on (ordinal). */
enum class AdNetwork { ADMOB, IRON_SOURCE, AD_CONTROLLER }

/**
 * Interstitial and rewarded ads of one network for one activity. adCloseCallback runs when a
 * rewarded ad has paid out.
 */
class AdHelper {
    lateinit var activity: Activity
    var adNetwork = AdNetwork.IRON_SOURCE
    var rewardedAd: RewardedAd? = null
    var adCloseCallback: (() -> Unit)? = null

    /** Logs the interstitial's events and loads the next one when it closes. */
    val interstitialListener = CallbackAdapter(this, 2)

    val rewardedListener = object : LevelPlayRewardedVideoListener {
        override fun onAdAvailable(adInfo: AdInfo) { Log.i("AdHelper", "Rewarded ready") }
        override fun onAdUnavailable() { Log.i("AdHelper", "Rewarded: no fill") }
        override fun onAdShowFailed(error: IronSourceError, adInfo: AdInfo) = IronSource.loadRewardedVideo()
        override fun onAdRewarded(adInfo: AdInfo) { adCloseCallback?.invoke() }
        override fun onAdClosed(adInfo: AdInfo) = IronSource.loadRewardedVideo()
    }

    val showListener = AdController.ShowListener { rewarded -> if (rewarded) adCloseCallback?.invoke() }

    /** Loads an interstitial, or a rewarded ad when rewarded is true. */
    fun loadAd(rewarded: Boolean) {
        when (adNetwork) {
            AdNetwork.ADMOB -> RewardedAd.load(activity, "rewarded") { rewardedAd = it }
            AdNetwork.IRON_SOURCE -> if (rewarded) IronSource.loadRewardedVideo() else IronSource.loadInterstitial()
            AdNetwork.AD_CONTROLLER -> AdController.getInstance().load()
        }
    }

    /** Shows the loaded interstitial, or starts loading one when none is ready. */
    fun showAd() {
        when (adNetwork) {
            AdNetwork.ADMOB -> showAd({}, false)
            AdNetwork.IRON_SOURCE -> if (IronSource.isInterstitialReady()) IronSource.showInterstitial() else IronSource.loadInterstitial()
            AdNetwork.AD_CONTROLLER -> AdController.getInstance().show(activity, showListener)
        }
    }

    /** Shows the loaded rewarded ad and runs callback on its reward; without one it loads one. */
    fun showAd(callback: () -> Unit, rewarded: Boolean) {
        adCloseCallback = callback
        val ad = rewardedAd
        if (ad == null) loadAd(rewarded) else ad.show(activity) { callback() }
    }
}
