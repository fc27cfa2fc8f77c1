/*
 * Draws a loaded Vungle NativeAd into the SDK's NativeAdView. It supplies icon and media
 * placeholders, and renderNativeAd registers the view for interaction; destroy unregisters the
 * view and drops the ad.
 */
package com.velvovik.adapters.vungle

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.velvovik.mediation.MediationNativeRenderer
import com.velvovik.sdk.nativead.NativeAdView
import com.vungle.ads.NativeAd
import J6.f_2
import kotlin.math.roundToInt

internal class VungleNativeRenderer : MediationNativeRenderer() {

	var ad: NativeAd? = null

	override fun destroy() {
		ad?.unregisterView()
		ad = null
	}

	override fun createIconView(context: Context): View {
		return FrameLayout(context).apply {
			// The icon placeholder is 20 dp square, e.g. 40 px at density 2.0.
			val size = (context.getResources().getDisplayMetrics().density * 20f).roundToInt()
			layoutParams = ViewGroup.LayoutParams(size, size)
		}
	}

	override fun createMediaView(context: Context): View {
		return f_2(context)
	}

	override fun renderNativeAd(view: NativeAdView) {
		val vungleAd = ad ?: throw UnsupportedOperationException()
		if (!vungleAd.canPlayAd()){
			throw IllegalStateException()
		}

		// Reuses an f_2 found as the media view's first child, otherwise creates a new one; in
		// either case it is added to the clickable views.
		val mediaView = (view.getMediaView()?.getChildAt(0) as? f_2)
			?: f_2(view.context)

		val clicks = view.getClickableViews()
		clicks.add(mediaView)

		val privacy = (view.getAdChoicesView()?.getChildAt(0) as? FrameLayout)
			?: view

		vungleAd.registerViewForInteraction(privacy, mediaView, view.getIconView(), clicks)
	}
}
