// Stand-in for Google Mobile Ads (play-services-ads, not served): told what a full-screen ad does
// while it shows, and why it could not show.
package com.google.android.gms.ads

abstract class FullScreenContentCallback {
    open fun onAdDismissedFullScreenContent() {}
    open fun onAdFailedToShowFullScreenContent(adError: AdError) {}
}

class AdError(val code: Int, val message: String, val domain: String)
