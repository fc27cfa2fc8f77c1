// Stand-in for the AppLovin SDK (not served): a native ad and its loader. None is ever loaded here.
package com.applovin.impl.sdk.nativeAd

class AppLovinNativeAdImpl

/** A native ad load; e() hands it its ad. */
class b_2 {
    var ad: AppLovinNativeAdImpl? = null

    companion object {
        @JvmStatic
        fun e(load: b_2?, ad: AppLovinNativeAdImpl?) {
            load?.ad = ad
        }
    }
}
