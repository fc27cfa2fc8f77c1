/*
 * Drives AppOpenAdImpl through its whole path under Robolectric. Each ad gets a pending
 * AppOpenHolder and the shared listener, a DispatchTask of kind 8 starts its load, and idle() lets
 * posted work finish before the AppOpenAdManager log or the AdmobAdapter's unit is read. Show is
 * then tried with a ServedAd planted as the adapter's loadedAd. Its captured callbacks are fired
 * by hand to check revenue reports, show failures and that a shown ad is used once.
 */
package com.velvovik.internal.impl

import admanager.AppOpenState
import ads.AdEventListener
import ads.AdInfo
import ads.AdObject
import android.app.Activity
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdValue
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.OnPaidEventListener
import com.google.android.gms.ads.appopen.AppOpenAd
import com.velvovik.MediationTest
import com.velvovik.adapters.admob.AdmobAdapter
import com.velvovik.adapters.exchange.rendering.views.webview.mraid.DispatchTask
import com.velvovik.internal.services.ServiceLocator
import com.velvovik.mediation.MediationAdapter
import holders.AppOpenHolder
import listeners.FullScreenAdListener
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric

/** The app-open ad of a manager: its load through the AdMob adapter, its show and its revenue. */
class AppOpenAdImplTest : MediationTest() {
    /**
     * Listener messages in arrival order. Each test compares the whole list, so an extra or
     * missing callback fails it.
     */
    private val events = mutableListOf<String>()
    private val activity by lazy { Robolectric.buildActivity(Activity::class.java).setup().get() }

    /**
     * Records only show failures, loads and revenue reports. "loaded" appears in no expected list,
     * so no load in these tests may report success.
     */
    private val listener = object : FullScreenAdListener, AdEventListener {
        override fun onAdFailedToShow(message: String) { events += message }
        override fun onAdLoaded(ad: AdInfo) { events += "loaded" }
        override fun onError(message: String) {}
        override fun onAdDismissed() {}
        override fun onClosed() {}
        override fun onComplete() {}
        override fun reportAdInfo(ad: AdInfo) { events += "${ad.identifier} ${ad.cpm} ${ad.priceAccuracy}" }
    }

    /** A loaded ad, as a served one would be: it keeps what show sets on it. */
    private class ServedAd : AppOpenAd() {
        /**
         * Show fills these in, so the test can fire the paid and full-screen callbacks itself and
         * see which activity the ad was shown in.
         */
        var callback: FullScreenContentCallback? = null
        var paid: OnPaidEventListener? = null
        var shownIn: Activity? = null
        override fun setFullScreenContentCallback(callback: FullScreenContentCallback?) { this.callback = callback }
        override fun setOnPaidEventListener(listener: OnPaidEventListener?) { paid = listener }
        override fun setImmersiveMode(immersiveModeEnabled: Boolean) {}
        override fun show(activity: Activity) { shownIn = activity }
    }

    /**
     * Every instance gets the same listener, so events from several ads land in one list in call
     * order.
     */
    private fun appOpen(managerId: String, state: AppOpenState = AppOpenState()) =
        AppOpenAdImpl(managerId).also { it.pendingRequest = AppOpenHolder(state); it.listener = listener }

    /**
     * Running DispatchTask kind 8 on the ad is what starts the load here. Without idle() the
     * outcome and the adapter's unit would not yet be settled when read.
     */
    private fun load(managerId: String, state: AppOpenState = AppOpenState()) = appOpen(managerId, state).also {
        DispatchTask(8, app, it).run()
        idle()
    }

    /**
     * Strips the error prefix so each entry is just the outcome, for example "No fill".
     */
    private fun results() = logs("AppOpenAdManager").map { it.removePrefix("App Open Ad received error: ") }

    /**
     * Throws ClassCastException if the ad ended up with any adapter other than AdmobAdapter.
     */
    private fun unit(ad: AppOpenAdImpl) = (ad.mediationAdapter as AdmobAdapter).identifier

    @Test
    fun aLoadEndsInNoFillOrItsError() {
        // isLoading starts true to show that the load clears it when it ends, even on no fill.
        val state = AppOpenState().apply { isLoading = true }
        assertEquals("ca-app-pub-3940256099942544/9257395921", unit(load("demo", state)))
        assertFalse(state.isLoading)
        // A manager with no settings gives "Invalid configuration", and so does a registered unit
        // with no slash.
        load("no-settings")
        ServiceLocator.managedAssets["bad"] = ManagedAppOpenAd(ManagedSettings("no-slash"))
        load("bad")
        // With no asset registered, settings stored under managed_stored in managed_settings
        // supply the unit for manager "stored".
        app.getSharedPreferences("managed_settings", 0).edit().putString("managed_stored", "{\"adUnitID\":\"ca-app-pub-9/8\"}").commit()
        assertEquals("ca-app-pub-9/8", unit(load("stored")))
        // In test mode the same settings-less manager gets the demo unit and reaches no fill
        // instead of a configuration error.
        ServiceLocator.testMode = true
        assertEquals("ca-app-pub-3940256099942544/9257395921", unit(load("no-settings")))
        // An invalid adapter, and an initialized adapter with no app-open support, each end in
        // "Internal error".
        appOpen("demo").onMediationInitialized(InvalidMediationAdapter("Other", "broken"))
        appOpen("demo").onMediationInitialized(object : MediationAdapter("NoAppOpen") {
            override fun isInitialized() = true
            override fun initMain() {}
        })
        idle()
        // Seven outcomes in call order: demo, no-settings, bad, stored, test mode, then the two
        // adapters.
        assertEquals(listOf("No fill", "Invalid configuration", "Invalid configuration", "No fill", "No fill", "Internal error", "Internal error"), results())
    }

    @Test
    fun showNeedsALoadedAdInTimeAndReportsItsRevenue() {
        // An ad never loaded and an ad whose load ended in no fill both give "Ad is not ready".
        appOpen("never").show(activity)
        val ad = load("demo")
        ad.show(activity)
        val served = ServedAd()
        (ad.mediationAdapter as AdmobAdapter).loadedAd = served
        // With a timed-out adObject, show reports "Ad timed out" and keeps the loaded ad, so the
        // next show with adObject null still finds it.
        ad.adObject = object : AdObject { override fun isTimeout() = true }
        ad.show(activity)
        ad.adObject = null
        ad.show(activity)
        assertSame(activity, served.shownIn)
        // Showing consumes the ad and clears loadedAd, which is why the final show reports "Ad is
        // not ready".
        assertNull((ad.mediationAdapter as AdmobAdapter).loadedAd)
        // 2500 micros / 1,000,000 = 0.0025 as cpm, and precision 1 becomes priceAccuracy 1, both
        // in the report and in the revenue log.
        served.paid!!.onPaidEvent(AdValue(1, "USD", 2500))
        // The error's message reaches onAdFailedToShow unchanged.
        served.callback!!.onAdFailedToShowFullScreenContent(AdError(3, "display failed", "test"))
        served.callback!!.onAdDismissedFullScreenContent()
        ad.show(activity)
        assertEquals(listOf("Ad is not ready", "Ad is not ready", "Ad timed out",
            "ca-app-pub-3940256099942544/9257395921 0.0025 1", "display failed", "Ad is not ready"), events)
        assertTrue("AppOpen [AdMob] revenue 0.0025 (accuracy 1)" in logs("CAS.AI"))
    }

    @Test
    fun eachManagersAdHasItsOwnAgent() {
        ServiceLocator.managedAssets["a"] = ManagedAppOpenAd(ManagedSettings("ca-app-pub-1/1"))
        ServiceLocator.managedAssets["b"] = ManagedAppOpenAd(ManagedSettings("ca-app-pub-2/2"))
        val first = load("a")
        val second = load("b")
        // Each manager id gets its own AdmobAdapter, so an ad planted on first is not visible to
        // second.
        assertNotSame(first.mediationAdapter, second.mediationAdapter)
        assertEquals(listOf("ca-app-pub-1/1", "ca-app-pub-2/2"), listOf(unit(first), unit(second)))
        val served = ServedAd()
        (first.mediationAdapter as AdmobAdapter).loadedAd = served
        second.show(activity)
        first.show(activity)
        // 1000 micros gives 0.001 and precision 0 gives accuracy 0, reported with the first
        // manager's unit.
        served.paid!!.onPaidEvent(AdValue(0, "USD", 1000))
        assertEquals(listOf("Ad is not ready", "ca-app-pub-1/1 0.001 0"), events)
    }
}
