// Stand-in for IronSource's Yandex adapter (not served): starts an interstitial load.
package com.ironsource.adapters.yandex.interstitial

import com.yandex.mobile.ads.common.AdRequestConfiguration
import com.yandex.mobile.ads.interstitial.InterstitialAdLoader

object b_2 {
    @JvmStatic
    fun c(loader: InterstitialAdLoader?, configuration: AdRequestConfiguration?) {
        if (loader != null && configuration != null) loader.loadAd(configuration)
    }
}
