package com.velvovik.adapters.admob

import android.content.Context
import com.google.android.gms.ads.appopen.AppOpenAd
import com.velvovik.internal.impl.AppOpenAdImpl
import com.velvovik.mediation.MediationAdapter
import ads.AdEventListener
import ads.AdInfo
import ads.AdResult

/** The Google Mobile Ads adapter; a new one is the agent of each app-open ad and that ad's info. */
class AdmobAdapter : MediationAdapter("AdMob"), AdInfo {
    var loadedAd: AppOpenAd? = null
    private var initialized = false

    override val adType get() = 64
    override val network get() = name
    override var identifier = ""
    override var creativeIdentifier: String? = null
    override var priceAccuracy = 0
    override var cpm = 0.0

    override fun isInitialized() = initialized

    /** The Google Mobile Ads stand-in needs no start. */
    override fun initMain() {
        initialized = true
        onInitialized(null)
    }

    override fun initAppOpenAd(adUnitId: String, listener: AdEventListener): MediationAdapter =
        AdmobAdapter().also { it.identifier = adUnitId }

    /** Loads the app-open ad; no fill is result 3, told to the app through notifyResult. */
    internal fun loadAppOpenAd(context: Context, appOpen: AppOpenAdImpl) {
        AppOpenAd.load(context, identifier) { ad ->
            if (ad == null) {
                appOpen.notifyResult(AdResult(3))
            } else {
                loadedAd = ad
                appOpen.onAdLoaded(this)
            }
        }
    }
}
