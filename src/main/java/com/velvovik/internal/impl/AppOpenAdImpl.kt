/*
 * Wraps an app-open ad served through a mediation adapter. Once mediation initializes,
 * onMediationInitialized resolves an ad unit ID, asks the adapter for an app-open wrapper, stores
 * it and schedules the adapter's init task on the main thread. show() hands the adapter's loaded
 * ad to the activity exactly once by clearing it first. Each failure either goes through onError
 * to the listener or through notifyResult to the pending request, which is consumed once. The
 * stored context is cleared after its first use.
 */
package com.velvovik.internal.impl

import android.app.Activity
import android.content.Context
import android.util.Log
import androidx.appcompat.app.MediationUtils
import com.velvovik.adapters.admob.AdmobAdapter
import com.velvovik.adapters.exchange.rendering.views.webview.mraid.DispatchTask
import com.velvovik.internal.AdHolder
import com.velvovik.internal.content.CasAdInfo
import com.velvovik.internal.services.ServiceLocator
import com.velvovik.mediation.MediationAdapter
import com.velvovik.mediation.MediationListener
import com.velvovik.sdk.base.SdkExecutor
import revenue.OnPaidEventCallback
import tasks.AdapterInitTask
import holders.AppOpenHolder
import listeners.FullScreenAdListener
import listeners.FullScreenCallback
import tags.TaggedData
import ads.AbstractAd
import ads.AdEventListener
import ads.AdInfo
import ads.AdObject
import ads.AdResult

internal class AppOpenAdImpl(
    @JvmField val managerId: String
) : AbstractAd(), MediationListener, AdEventListener, AdHolder {

    /**
     * Falls back to the literal name until onMediationInitialized stores a wrapper.
     */
    override val adapterName: String
        get() = mediationAdapter?.name ?: "AdMob"

    @JvmField
    var pendingRequest: AppOpenHolder? = null

    @JvmField
    var context: Context? = null

    @JvmField
    var adObject: AdObject? = null

    @JvmField
    var listener: FullScreenAdListener? = null

    @JvmField
    var mediationAdapter: MediationAdapter? = null

    /**
     * Every failed path in show ends here, so the listener hears about it as a show failure.
     */
    override fun onError(message: String) {
        Log.println(Log.ERROR, "AppOpenAd", message)
        listener?.onAdFailedToShow(message)
    }

    override fun onAdLoaded(ad: AdInfo) {
        listener?.onAdLoaded(ad)
    }

    override fun onAdDismissed() {}

    override fun onClosed() {}

    override fun onComplete() {}

    override fun reportAdInfo(ad: AdInfo) {
        // The cpm is divided by 1000 before forwarding, e.g. a cpm of 2.5 is reported as 0.0025.
        val info = CasAdInfo(
            ad.adType,
            ad.network,
            ad.identifier,
            ad.creativeIdentifier,
            ad.priceAccuracy,
            ad.cpm / 1000.0
        )
        ServiceLocator.releaseManagedAd(info, "AppOpen")
        (listener as? AdEventListener)?.reportAdInfo(info)
    }

    /**
     * The ad is shown only when the stored adapter has a loaded ad and adObject has not timed out;
     * any other case reports an error.
     */
    fun show(activity: Activity) {
        val wrapper = mediationAdapter
        val showError = MediationUtils.errorMessage(1001)
        if (wrapper != null) {
            val agent = wrapper as AdmobAdapter
            if (agent.loadedAd != null) {
                val manager = adObject
                if (manager != null && manager.isTimeout()) {
                    onError(MediationUtils.errorMessage(2002))
                    return
                }
                if (ServiceLocator.loggingEnabled) {
                    Log.println(Log.DEBUG, "AppOpenAd", ": Begin show adapter ad")
                }
                val adapterAd = agent.loadedAd
                if (adapterAd == null) {
                    onError(showError)
                } else {
                    // Clearing loadedAd before showing makes the ad single-use: a second call
                    // finds no ad and falls through to the error at the end.
                    agent.loadedAd = null
                    // The content and paid-event callbacks are attached before show() so the ad's
                    // events reach this object and the agent.
                    adapterAd.setFullScreenContentCallback(FullScreenCallback(2, this, agent))
                    adapterAd.setOnPaidEventListener(OnPaidEventCallback(11, agent, this))
                    adapterAd.setImmersiveMode(false)
                    adapterAd.show(activity)
                }
                return
            }
        }
        onError(showError)
    }

    fun notifyResult(result: AdResult) {
        // With no pending request the result is dropped; clearing the field before posting means
        // duplicate results are ignored.
        val pending = pendingRequest ?: return
        pendingRequest = null
        SdkExecutor.mainThread.execute(0, DispatchTask(9, pending, result))
    }

    /**
     * Resolves the app open AdUnit ID for this manager and creates the adapter agent for it.
     */
    override fun onMediationInitialized(adapter: MediationAdapter) {
        val context = this.context ?: ServiceLocator.contextService.getContext()
        this.context = null

        val managerId = managerId
        // A ManagedAppOpenAd held in adObject takes priority over a lookup by managerId.
        val managedAd = adObject as? ManagedAppOpenAd
            ?: ServiceLocator.getManagedAsset(managerId)

        // Demo managers and test mode use the public test AdUnit ID
        val adUnitId = if (managerId != "demo" && !ServiceLocator.isTestMode()) {
            if (managedAd == null) {
                // Without a managed ad, cached settings are tried first, then the bundled asset
                // settings.
                val managedId = MediationUtils.settingsKey(TaggedData(managerId))
                val config = android.support.v4.media.session.RequestHelper.getCachedSettings(context, managedId)
                    ?: android.support.v4.media.session.RequestHelper.getAssetSettings(context, managedId)
                config?.adUnitID
            } else {
                managedAd.settings.adUnitID
            }
        } else {
            "ca-app-pub-3940256099942544/9257395921"
        }

        // An ID is accepted only if non-empty and containing '/', so an ID such as "12345" is
        // rejected with AdResult(6).
        if (adUnitId.isNullOrEmpty() || !adUnitId.contains('/')) {
            Log.println(Log.WARN, "CAS.AI", "AppOpenAd: Invalid AdUnit ID $adUnitId")
            return notifyResult(AdResult(6))
        }

        if (!adapter.isInitialized()) {
            Log.println(Log.WARN, "CAS.AI", "AppOpenAd: Adapter initialization failed")
            return notifyResult(AdResult(0))
        }

        // A null wrapper means the adapter cannot serve app-open ads, which is reported the same
        // way as a failed adapter init.
        val wrapper = adapter.initAppOpenAd(adUnitId, this) ?: let {
            Log.println(Log.WARN, "CAS.AI", "AppOpenAd: Adapter not supported required format")
            return notifyResult(AdResult(0))
        }

        if (ServiceLocator.loggingEnabled) {
            Log.println(Log.DEBUG, "CAS.AI", "AppOpenAd: Adapter initialized")
        }

        // The wrapper is stored before the init task is posted, so adapterName and show already
        // see it.
        mediationAdapter = wrapper
        SdkExecutor.mainThread.execute(0, AdapterInitTask(9, this, wrapper, context))
    }
}
