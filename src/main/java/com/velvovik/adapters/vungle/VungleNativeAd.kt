/*
 * Loads a Vungle native ad from bid markup and turns its callbacks into mediation events.
 * requestAd starts the load with this object as the listener. onAdLoaded then builds a
 * VungleNativeRenderer and the ad view on the main thread, and only after that does isAdCached
 * report true. disposeAd hands the renderer off for destruction and drops the ad and the view.
 */
package com.velvovik.adapters.vungle

import android.view.View
import com.velvovik.mediation.MediationNativeAd
import com.velvovik.sdk.base.SdkExecutor
import com.velvovik.sdk.nativead.NativeAdView
import com.vungle.ads.BaseAd
import com.vungle.ads.NativeAd
import com.vungle.ads.VungleError
import com.vungle.ads.X_2

internal class VungleNativeAd(
	unitId: String,
	private val adMarkup: String
) : MediationNativeAd(unitId), X_2 {

	private var ad: NativeAd? = null
	private var adView: NativeAdView? = null
	private var renderer: VungleNativeRenderer? = null

	override fun requestAd() {
		NativeAd(findActivity(), placementId).apply {
			adListener = this@VungleNativeAd
			adOptionsPosition = 1
			load(adMarkup)
		}.also { ad = it }
	}

	override fun getView(): View? = adView

	override fun isAdCached(): Boolean {
		// The renderer is also required, and it is assigned only inside the main-thread task that
		// onAdLoaded schedules.
		return super.isAdCached() && renderer != null
	}

	override fun disposeAd() {
		super.disposeAd()
		destroyMainThread(renderer)
		renderer = null
		ad = null
		adView = null
	}

	override fun onAdLoaded(baseAd: BaseAd) {
		// Skips callbacks for any ad other than the one this object created, for example when
		// disposeAd has already set ad to null.
		if (ad != baseAd) return
		creativeIdentifier = baseAd.creativeId
		SdkExecutor.mainThread.execute(10) {
			val renderer = VungleNativeRenderer()
			renderer.ad = ad

			adView = createNativeAdView(renderer)
			this.renderer = renderer
		}
	}

	override fun onDestroyMainThread(target: Any) {
		super.onDestroyMainThread(target)
		(target as? VungleNativeRenderer)?.destroy()
	}

	override fun onAdClicked(baseAd: BaseAd) {
		onAdClicked()
	}

	override fun onAdEnd(baseAd: BaseAd) {
	}

	override fun onAdFailedToLoad(baseAd: BaseAd, adError: VungleError) {
		onAdFailedToLoad(adError)
	}

	override fun onAdFailedToPlay(baseAd: BaseAd, adError: VungleError) {
		onAdFailedToLoad(adError)
	}

	override fun onAdImpression(baseAd: BaseAd) {
		onAdRevenuePaid()
	}

	override fun onAdLeftApplication(baseAd: BaseAd) {
	}

	override fun onAdStart(baseAd: BaseAd) {
	}
}
