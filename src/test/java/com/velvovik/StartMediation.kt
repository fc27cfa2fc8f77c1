/*
 * Starts, outside the test suite, the com.velvovik adapters through the paths the mediation SDK
 * would use, and prints each outcome. The AdMob adapter is initialized first, and idle() delivers
 * its callback. Then a Vungle bid is made for three formats, each finishing synchronously before
 * its error is printed. Last, an app-open ad is loaded through DispatchTask kind 8 and shown on a
 * set-up activity.
 */
package com.velvovik

import admanager.AppOpenState
import ads.AdInfo
import android.app.Activity
import com.velvovik.adapters.exchange.rendering.views.webview.mraid.DispatchTask
import com.velvovik.adapters.vungle.VungleBiddingAdapter
import com.velvovik.internal.bidding.BiddingRequest
import com.velvovik.internal.impl.AppOpenAdImpl
import com.velvovik.internal.services.ServiceLocator
import com.velvovik.mediation.AdapterInfo
import com.velvovik.mediation.MediationAdapter
import com.velvovik.mediation.MediationListener
import holders.AppOpenHolder
import listeners.FullScreenAdListener
import org.junit.Test
import org.robolectric.Robolectric

/**
 * The mediation start (not a test; the test command leaves it out): does the mediation SDK's part
 * for the com.velvovik adapters on the stand-ins, as the SDK would (MediationTest sets the mediation
 * layer's context), and prints each outcome.
 */
class StartMediation : MediationTest() {
    @Test
    fun start() {
        // find returns the adapter by name; if it is missing, !! fails the run at once.
        ServiceLocator.adapters.find("AdMob")!!.initialize(object : MediationListener {
            override fun onMediationInitialized(adapter: MediationAdapter) =
                println("${adapter.name} adapter initialized: ${adapter.isInitialized()}")
        })
        idle()

        // Pairs each printed name with the format number the Vungle adapter takes for it.
        for ((name, format) in listOf("banner" to 1, "native" to 9, "rewarded" to 4)) {
            val bid = VungleBiddingAdapter(format, AdapterInfo(), "${name.uppercase()}_PLACEMENT", "app-1", "pub-1", "bid.example/rtb")
            bid.requestBid(BiddingRequest(app))
            println("Vungle bid on a $name placement: ${bid.errorMessage} (code ${bid.errorCode})")
        }

        // The manager id can be given with -Dstart.manager; it is "demo" when the property is not
        // set.
        val manager = System.getProperty("start.manager", "demo")
        val state = AppOpenState().apply { isLoading = true }
        // The pending request and the listener are set before the task runs, since the load reads
        // both.
        val appOpen = AppOpenAdImpl(manager).apply {
            pendingRequest = AppOpenHolder(state)
            listener = object : FullScreenAdListener {
                override fun onAdFailedToShow(message: String) = println("App-open show: $message")
                override fun onAdLoaded(ad: AdInfo) = println("App-open load: loaded (${ad.network} ${ad.identifier})")
            }
        }
        DispatchTask(8, app, appOpen).run()
        idle()
        // The load's outcome is printed from the AppOpenAdManager log messages.
        logs("AppOpenAdManager").forEach { println("App-open load for manager $manager: $it") }
        appOpen.show(Robolectric.buildActivity(Activity::class.java).setup().get())
    }
}
