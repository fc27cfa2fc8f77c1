// Stand-in for Google Mobile Ads (play-services-ads, not served): a mediation adapter's init result.
package com.google.android.gms.ads.mediation

interface InitializationCompleteCallback {
    fun onInitializationSucceeded()
    fun onInitializationFailed(error: String)
}
