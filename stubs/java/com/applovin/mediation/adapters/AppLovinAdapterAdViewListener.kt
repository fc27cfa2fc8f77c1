// Stand-in for the AppLovin mediation adapter (not served): told when a banner loads. None ever does.
package com.applovin.mediation.adapters

import com.applovin.sdk.AppLovinAd

class AppLovinAdapterAdViewListener {
    var loadedAd: AppLovinAd? = null

    companion object {
        @JvmStatic
        fun a(listener: AppLovinAdapterAdViewListener?, ad: AppLovinAd?) {
            listener?.loadedAd = ad
        }
    }
}
