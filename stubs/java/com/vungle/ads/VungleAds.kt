// Stand-in for the Vungle (Liftoff) ads SDK 7 (not served): no ad is ever served unless a test sets
// BaseAd.fills. Loading an ad reports NO_SERVE on the main thread; X_2 is the NativeAdListener under
// its R8 name.
package com.vungle.ads

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import J6.f_2
import java.util.UUID

class VungleAds {
    companion object {
        /** An opaque token of this process, made on the device as the SDK's is; only a test sets another. */
        @JvmField var token: String? = UUID.randomUUID().toString()

        /** There is nothing to start here, so the SDK counts as initialized; only a test sets false. */
        @JvmField var initialized = true

        fun isInitialized() = initialized

        fun getBiddingToken(context: Context): String? = token

        fun getSdkVersion() = "7-stand-in"
    }
}

class VungleError(val code: Int, val errorMessage: String) : Exception(errorMessage) {
    companion object {
        const val NO_SERVE = 10001
    }
}

interface BaseAdListener {
    fun onAdLoaded(baseAd: BaseAd) {}
    fun onAdClicked(baseAd: BaseAd) {}
    fun onAdEnd(baseAd: BaseAd) {}
    fun onAdFailedToLoad(baseAd: BaseAd, adError: VungleError) {}
    fun onAdFailedToPlay(baseAd: BaseAd, adError: VungleError) {}
    fun onAdImpression(baseAd: BaseAd) {}
    fun onAdLeftApplication(baseAd: BaseAd) {}
    fun onAdStart(baseAd: BaseAd) {}
}

interface X_2 : BaseAdListener

open class BaseAd(val context: Context, val placementId: String) {
    var adListener: BaseAdListener? = null
    val creativeId: String? = null

    fun canPlayAd() = fills

    /** Nothing is served: the listener is told NO_SERVE on the main thread (onAdLoaded if a test set fills). */
    fun load(adMarkup: String? = null) {
        Handler(Looper.getMainLooper()).post {
            if (fills) adListener?.onAdLoaded(this)
            else adListener?.onAdFailedToLoad(this, VungleError(VungleError.NO_SERVE, "No ad served for $placementId"))
        }
    }

    companion object {
        /** Only a test sets true: every ad then loads and can play, as a served one would. */
        @JvmField var fills = false
    }
}

class InterstitialAd(context: Context, placementId: String) : BaseAd(context, placementId)

class RewardedAd(context: Context, placementId: String) : BaseAd(context, placementId)

class BannerAd(context: Context, placementId: String) : BaseAd(context, placementId)

class NativeAd(context: Context, placementId: String) : BaseAd(context, placementId) {
    var adOptionsPosition = 0

    /** The root, media and icon views last registered, until unregisterView. */
    var registered: List<View?>? = null

    /** Clicks on these views would open the ad; none is ever loaded, so only the views are kept. */
    fun registerViewForInteraction(rootView: FrameLayout, mediaView: f_2, iconImageView: ImageView?, clickableViews: Collection<View>?) {
        registered = listOf(rootView, mediaView, iconImageView)
    }

    fun unregisterView() { registered = null }
}
