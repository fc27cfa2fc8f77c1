/*
 * Turns a won Vungle bid into a mediation ad: requestAd() makes a fresh Vungle ad via newAd(),
 * listens to it and loads the bid markup; the callbacks set loaded or record an error, which
 * isAdCached() reads.
 */
package com.velvovik.adapters.vungle

import android.content.Context
import com.velvovik.mediation.MediationAgent
import com.velvovik.mediation.MediationAd
import com.vungle.ads.BannerAd
import com.vungle.ads.BaseAd
import com.vungle.ads.BaseAdListener
import com.vungle.ads.InterstitialAd
import com.vungle.ads.RewardedAd
import com.vungle.ads.VungleError

/** A Vungle failure as a mediation load failure: no serve is a no fill (3), anything else an internal error (0). */
internal fun MediationAgent.onAdFailedToLoad(error: VungleError) =
    onAdFailedToLoad(error.errorMessage, if (error.code == VungleError.NO_SERVE) 3 else 0)

/** The full-screen or banner ad of a won Vungle bid: loads the bid's markup into its Vungle ad. */
internal abstract class VungleBidAd(unitId: String, private val adMarkup: String) : MediationAd(unitId), BaseAdListener {
    private var ad: BaseAd? = null
    private var loaded = false

    abstract fun newAd(context: Context): BaseAd

    // Clearing loaded first keeps isAdCached() false until this new ad loads.
    override fun requestAd() {
        loaded = false
        ad = newAd(findActivity()).also {
            it.adListener = this
            it.load(adMarkup)
        }
    }

    // Needs no recorded failure and a finished load; a request still in flight reads false.
    override fun isAdCached() = super.isAdCached() && loaded

    override fun disposeAd() {
        super.disposeAd()
        ad = null
        loaded = false
    }

    // Callbacks from an ad replaced by a later requestAd() or disposeAd() fail this check and are
    // dropped.
    override fun onAdLoaded(baseAd: BaseAd) {
        if (ad != baseAd) return
        creativeIdentifier = baseAd.creativeId
        errorMessage = null
        loaded = true
    }

    // Goes to the extension above: NO_SERVE becomes code 3, anything else 0; the stored message
    // makes isAdCached() false.
    override fun onAdFailedToLoad(baseAd: BaseAd, adError: VungleError) {
        onAdFailedToLoad(adError)
    }
}

internal class BidInterstitialAd(unitId: String, adMarkup: String) : VungleBidAd(unitId, adMarkup) {
    override fun newAd(context: Context) = InterstitialAd(context, placementId)
}

internal class VungleRewardedAd(unitId: String, adMarkup: String) : VungleBidAd(unitId, adMarkup) {
    override fun newAd(context: Context) = RewardedAd(context, placementId)
}

internal class VungleBannerAd(unitId: String, adMarkup: String) : VungleBidAd(unitId, adMarkup) {
    override fun newAd(context: Context) = BannerAd(context, placementId)
}
