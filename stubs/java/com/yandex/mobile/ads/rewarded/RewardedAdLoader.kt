// Stand-in for the Yandex Mobile Ads SDK (not served): loads rewarded ads; none ever fills.
package com.yandex.mobile.ads.rewarded

import com.yandex.mobile.ads.common.AdRequestConfiguration

class RewardedAdLoader {
    var lastRequest: AdRequestConfiguration? = null

    fun loadAd(configuration: AdRequestConfiguration) {
        lastRequest = configuration
    }
}
