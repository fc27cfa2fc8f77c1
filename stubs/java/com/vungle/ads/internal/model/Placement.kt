// Stand-in for the Vungle ads SDK 7 (not served): one placement of the app's Vungle config.
package com.vungle.ads.internal.model

class Placement(val id: String, val type: String, val headerBidding: Boolean) {
    fun isNative() = type == "native"
    fun isMREC() = type == "mrec"
    fun isBanner() = type == "banner"
    fun isInterstitial() = type == "interstitial"
    fun isRewardedVideo() = type == "rewarded"
}
