/*
 * Tests the DispatchTask kinds that make a decision: an InMobi bid, a Mintegral campaign, the
 * consent flow, showing an ad, starting an adapter, and an invalid date field. Each test builds a
 * task from a kind number and its arguments, runs it on the test thread, then calls idle() when
 * work was posted to the main looper. ConsentManager is a shared object, so its consent test sets
 * the mode and status before each run and puts the mode back to 0 at the end.
 */
package com.velvovik.adapters.exchange.rendering.views.webview.mraid

import android.app.Activity
import android.content.Context
import android.view.ContextThemeWrapper
import api.ConsentFlow
import app.events.CallbackDispatcher
import com.google.android.material.datepicker.g_2
import com.google.android.material.textfield.TextInputLayout
import com.mbridge.msdk.out.Campaign
import com.velvovik.MediationTest
import com.velvovik.adapters.inmobi.InMobiBiddingUnit
import com.velvovik.adapters.mintegral.MintegralBannerAgent
import com.velvovik.adapters.mintegral.MintegralCampaignRenderer
import com.velvovik.internal.bidding.BiddingRequest
import com.velvovik.internal.consent.ConsentManager
import com.velvovik.internal.consent.SimpleGdprPlatform
import com.velvovik.internal.services.ServiceLocator
import com.velvovik.mediation.AdapterInfo
import com.velvovik.mediation.MediationAdapter
import com.velvovik.mediation.MediationAgent
import com.velvovik.mediation.MediationListener
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Test
import org.robolectric.Robolectric
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/** The kinds of DispatchTask that decide something: bids, campaigns, consent, show, adapter start, date field. */
class DispatchTaskTest : MediationTest() {
    /**
     * The unit's own requestBid does nothing and createAd throws, so only the task's path reaches
     * the agent set in init.
     */
    private class InMobiUnit(agent: Any?) : InMobiBiddingUnit("IM", 2, AdapterInfo()) {
        init { this.agent = agent }
        override fun requestBid(request: BiddingRequest) {}
        override fun createAd() = throw UnsupportedOperationException()
    }

    @Test
    fun anInMobiBidThatThrowsEndsInItsErrorOnTheWorker() {
        val asked = mutableListOf<String>()
        val good = InMobiUnit(object : InMobiBiddingUnit.BiddingAgent {
            override fun requestBid(context: Context, unit: InMobiBiddingUnit) { asked += unit.placementId }
        })
        val bad = InMobiUnit(object : InMobiBiddingUnit.BiddingAgent {
            override fun requestBid(context: Context, unit: InMobiBiddingUnit) = throw RuntimeException("boom")
        })
        listOf(good, bad).forEach { DispatchTask(1, it, app).run() }
        idle()
        assertEquals(listOf("IM"), asked)
        // The good unit keeps its untouched defaults, "null" and -1; the thrown exception becomes
        // the bad unit's message with code 0.
        assertEquals(listOf("null/-1", "java.lang.RuntimeException: boom/0"), listOf(good, bad).map { "${it.errorMessage}/${it.errorCode}" })
    }

    @Test
    fun aMintegralCampaignWithoutAViewKeepsThePreviousRenderer() {
        // loadRequest is set first so the check can show the task cleared it.
        val banner = MintegralBannerAgent(50).apply { loadRequest = "load-1" }
        val previous = MintegralCampaignRenderer(Campaign(), null, banner)
        banner.renderer = previous
        // A campaign without a view clears the load request and the ad view, yet leaves the
        // earlier renderer in place.
        DispatchTask(3, listOf(Campaign()), banner).run()
        assertEquals(listOf(null, null), listOf(banner.loadRequest, banner.adView))
        assertSame(previous, banner.renderer)
        // An empty campaign list throws IndexOutOfBoundsException when the task runs.
        assertThrows(IndexOutOfBoundsException::class.java) { DispatchTask(3, emptyList<Campaign>(), banner).run() }
    }

    @Test
    fun theConsentFlowEndsInItsStatusAndTellsTheDismissListener() {
        // Resets the status to -1, runs kind 5, and records the platform and showing state both
        // straight after the run and again after idle.
        fun flow(mode: Int): String {
            ConsentManager.mode = mode
            ConsentManager.status = -1
            DispatchTask(5, ConsentManager, ConsentFlow().apply { dismissListener = CallbackDispatcher(0) }).run()
            val showing = "${ConsentManager.platform?.javaClass?.simpleName} ${ConsentManager.isShowing}"
            idle()
            return "$showing -> ${ConsentManager.status} ${ConsentManager.isShowing}"
        }
        // Mode 0 makes no platform and shows nothing, but still ends with status 4.
        assertEquals("null false -> 4 false", flow(0))
        assertEquals("SimpleGdprPlatform true -> 4 false", flow(1))
        assertEquals("SimpleGdprPlatform true -> 4 false", flow(2))
        ConsentManager.platform = SimpleGdprPlatform()
        // With a platform already set, mode 1 shows nothing and the status stays -1.
        assertEquals("SimpleGdprPlatform false -> -1 false", flow(1))
        ConsentManager.platform = null
        // A context service without a context also leaves the status at -1.
        ServiceLocator.setContextService(ServiceLocator.ContextService(null))
        assertEquals("null false -> -1 false", flow(1))
        // Each of the five flows tells the dismiss listener once, so "Consent flow dismissed" is
        // logged five times.
        assertEquals(5, logs("CAS").count { it == "Consent flow dismissed" })
        // A task built with kind 13 reports kind 6.
        assertEquals(6, DispatchTask(13, CallbackDispatcher(0), ConsentManager).kind)
        ConsentManager.mode = 0
    }

    @Test
    fun aShowThatThrowsIsTheAgentsShowFailure() {
        // An agent with no overrides is not ready, so the show's exception is kept as its error
        // message.
        val agent = object : MediationAgent() {}
        DispatchTask(7, agent, Robolectric.buildActivity(Activity::class.java).setup().get()).run()
        assertEquals("java.lang.IllegalStateException: Ad is not ready", agent.errorMessage)
    }

    @Test
    fun anAdapterThatSaysItStartedButIsNotInitializedFails() {
        var told = 0
        val adapter = object : MediationAdapter("Liar") { override fun initMain() {} }
        adapter.pendingCallback = object : MediationListener { override fun onMediationInitialized(adapter: MediationAdapter) { told++ } }
        DispatchTask(11, adapter, null).run()
        // The adapter's initMain does nothing, so after kind 11 its status is 52 with this error
        // message.
        assertEquals("52 Adapter logic error. Override isInitialized is wrong!", "${adapter.status} ${adapter.errorMessage}")
        assertEquals(1, told)
        // The listener is called once and then cleared, so no second call can reach it.
        assertNull(adapter.pendingCallback)
    }

    @Test
    fun anInvalidDateShowsTheFormatAndToday() {
        // TextInputLayout needs a MaterialComponents theme, so the field gets one through the
        // wrapper.
        val field = TextInputLayout(ContextThemeWrapper(app, com.google.android.material.R.style.Theme_MaterialComponents_Light))
        var invalid = 0
        // UTC and Locale.US make today's date in the error match the text formatted here.
        val format = SimpleDateFormat("MMM d, yyyy", Locale.US).apply { timeZone = TimeZone.getTimeZone("UTC") }
        DispatchTask(12, object : g_2(field, format) { override fun a() { invalid++ } }, "MMM d, yyyy").run()
        val lines = field.error.toString().split("\n")
        // The error has three lines: the pattern, then today's date, both with non-breaking spaces
        // in place of spaces; the invalid callback a() runs once.
        assertEquals(listOf(3, true, true, 1), listOf(lines.size, "MMM\u00a0d,\u00a0yyyy" in lines[1],
            format.format(Date()).replace(' ', '\u00a0') in lines[2], invalid))
    }
}
