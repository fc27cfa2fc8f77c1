package com.velvovik

import admanager.AppOpenState
import ads.AdInfo2
import android.app.Activity
import android.content.Context
import android.os.Looper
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
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog

/**
 * The mediation start (not a test; the test command leaves it out): does the mediation SDK's part
 * for the com.velvovik adapters on the stand-ins, as the SDK would, and prints each outcome.
 */
@RunWith(RobolectricTestRunner::class)
class StartMediation {
    private val app: Context = RuntimeEnvironment.getApplication()

    @Test
    fun start() {
        ServiceLocator.setContextService(ServiceLocator.createContextService(app))
        ServiceLocator.adapters.find("AdMob")!!.initialize(object : MediationListener {
            override fun onMediationInitialized(adapter: MediationAdapter) =
                println("${adapter.name} adapter initialized: ${adapter.isInitialized()}")
        })
        idle()

        for ((name, format) in listOf("banner" to 1, "native" to 9, "rewarded" to 4)) {
            val bid = VungleBiddingAdapter(format, AdapterInfo(), "${name.uppercase()}_PLACEMENT", "app-1", "pub-1", "bid.example/rtb")
            bid.requestBid(BiddingRequest(app))
            println("Vungle bid on a $name placement: ${bid.errorMessage} (code ${bid.errorCode})")
        }

        val manager = System.getProperty("start.manager", "demo")
        val state = AppOpenState().apply { isLoading = true }
        val appOpen = AppOpenAdImpl(manager).apply {
            pendingRequest = AppOpenHolder(state)
            listener = object : FullScreenAdListener {
                override fun onAdFailedToShow(message: String) = println("App-open show: $message")
                override fun onAdLoaded(ad: AdInfo2) = println("App-open load: loaded (${ad.network} ${ad.identifier})")
            }
        }
        DispatchTask(8, app, appOpen).run()
        idle()
        ShadowLog.getLogsForTag("AppOpenAdManager").forEach { println("App-open load for manager $manager: ${it.msg}") }
        appOpen.show(Robolectric.buildActivity(Activity::class.java).setup().get())
    }

    /** Lets the worker thread and the main thread run what was posted. */
    private fun idle() = repeat(5) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20) }
}
