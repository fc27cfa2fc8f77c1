// Stand-in for the IronSource SDK (not served): rewarded video events.
package com.ironsource.mediationsdk.sdk

import com.ironsource.mediationsdk.adunit.adapter.utility.AdInfo
import com.ironsource.mediationsdk.logger.IronSourceError

interface LevelPlayRewardedVideoListener {
    fun onAdAvailable(adInfo: AdInfo)
    fun onAdUnavailable()
    fun onAdShowFailed(error: IronSourceError, adInfo: AdInfo)
    fun onAdRewarded(adInfo: AdInfo)
    fun onAdClosed(adInfo: AdInfo)
}
