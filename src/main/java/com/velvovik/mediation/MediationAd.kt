package com.velvovik.mediation

import android.app.Activity
import android.content.Context
import android.util.Log
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.appcompat.app.MediationUtils
import com.velvovik.internal.services.ServiceLocator
import com.velvovik.sdk.base.SdkExecutor
import com.velvovik.sdk.nativead.NativeAd
import com.velvovik.sdk.nativead.NativeAdView
import java.lang.ref.WeakReference

/** An ad of one network: its show call and failures. */
abstract class MediationAgent {
    var errorMessage: String? = null
    var errorCode = -1
    var creativeIdentifier: String? = null

    open fun showAd(activity: Activity) {
        throw IllegalStateException(MediationUtils.errorMessage(1001))
    }

    fun onAdFailedToShow(error: Throwable) {
        errorMessage = error.toString()
        Log.w("CAS.AI", "Show failed: $errorMessage")
    }

    fun onAdFailedToLoad(message: String?, code: Int) {
        errorMessage = message ?: MediationUtils.errorMessage(code)
        errorCode = code
        Log.w("CAS.AI", "Load failed [$code]: $errorMessage")
    }
}

/** An ad for one placement: requestAd() loads it, disposeAd() drops it. */
abstract class MediationAd(unitId: String) : MediationAgent() {
    val placementId = unitId

    abstract fun requestAd()

    /** No failure is reported; each ad adds what it needs to be shown. */
    open fun isAdCached() = errorMessage == null

    open fun disposeAd() {}

    fun onAdClicked() {
        if (ServiceLocator.isDebugMode) Log.d("CAS.AI", "Clicked [$placementId]")
    }

    fun onAdRevenuePaid() {
        if (ServiceLocator.isDebugMode) Log.d("CAS.AI", "Impression [$placementId]")
    }

    /** The context ads are shown in. */
    fun findActivity(): Context = ServiceLocator.contextService.getContext()
        ?: throw IllegalStateException("No context")

    /** Hands target to onDestroyMainThread on the main thread. */
    fun destroyMainThread(target: Any?) {
        if (target != null) SdkExecutor.mainThread.execute(0) { onDestroyMainThread(target) }
    }

    open fun onDestroyMainThread(target: Any) {}
}

/** A native ad: its view is built by a renderer, and its view's impression check reports revenue. */
abstract class MediationNativeAd(unitId: String) : MediationAd(unitId), NativeAd {
    open fun getView(): View? = null

    override fun onImpression() = onAdRevenuePaid()

    /** Builds the ad view (media, AdChoices and icon views) and lets the renderer fill it. */
    fun createNativeAdView(renderer: MediationNativeRenderer): NativeAdView {
        val context = findActivity()
        val view = NativeAdView(context)
        view.mediaView = FrameLayout(context).apply { addView(renderer.createMediaView(context)) }
        view.adChoicesView = FrameLayout(context).apply { addView(renderer.createIconView(context)) }
        view.iconView = ImageView(context)
        view.addView(view.mediaView)
        view.addView(view.adChoicesView)
        view.addView(view.iconView)
        renderer.renderNativeAd(view)
        view.pendingAd = WeakReference(this)
        return view
    }
}

/** Fills a native ad view for one network. */
abstract class MediationNativeRenderer {
    abstract fun destroy()

    abstract fun createIconView(context: Context): View

    abstract fun createMediaView(context: Context): View

    abstract fun renderNativeAd(view: NativeAdView)
}
