// Stand-in for the Yandex Mobile Ads SDK (not served): loads interstitials; none ever fills.
package com.yandex.mobile.ads.interstitial

import com.yandex.mobile.ads.common.AdRequestConfiguration

class InterstitialAdLoader {
    var lastRequest: AdRequestConfiguration? = null

    fun loadAd(configuration: AdRequestConfiguration) {
        lastRequest = configuration
    }
}
