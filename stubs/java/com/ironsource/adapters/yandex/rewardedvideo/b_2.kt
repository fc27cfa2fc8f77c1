// Stand-in for IronSource's Yandex adapter (not served): starts a rewarded ad load.
package com.ironsource.adapters.yandex.rewardedvideo

import com.yandex.mobile.ads.common.AdRequestConfiguration
import com.yandex.mobile.ads.rewarded.RewardedAdLoader

object b_2 {
    @JvmStatic
    fun c(loader: RewardedAdLoader?, configuration: AdRequestConfiguration?) {
        if (loader != null && configuration != null) loader.loadAd(configuration)
    }
}
