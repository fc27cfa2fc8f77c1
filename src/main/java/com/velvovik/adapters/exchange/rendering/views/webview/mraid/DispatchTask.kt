/*
 * Defers one of many actions behind a single Runnable: the kind chosen at construction decides, in
 * run, which types target and argument are cast to and what is done with them. The branches cover
 * MRAID bridge sends, bid requests and failures, Mintegral banner rendering, consent flow start
 * and dismissal, ad showing, app open setup and errors, adapter initialization results, date input
 * error text, and calls into InMobi media classes. Some branches schedule further work, such as
 * kind 1 reposting its failure as a kind 2 task through SdkExecutor. A kind that does not match
 * its target and argument types fails with ClassCastException when run executes.
 */
package com.velvovik.adapters.exchange.rendering.views.webview.mraid

import V5.AdFormats
import admanager.AppOpenState
import android.app.Activity
import android.app.Application
import android.app.ApplicationExitInfo
import android.content.Context
import android.util.Log
import android.view.ViewGroup
import ads.AdResult
import api.ConsentFlow
import holders.AppOpenHolder
import com.velvovik.adapters.inmobi.InMobiBiddingUnit
import com.velvovik.adapters.mintegral.MintegralBannerAgent
import com.velvovik.adapters.mintegral.MintegralCampaignRenderer
import com.velvovik.adapters.yandex.YandexBiddingUnit
import com.velvovik.internal.consent.ConsentManager
import com.velvovik.internal.consent.ConsentPlatform
import com.velvovik.internal.consent.SimpleGdprPlatform
import com.velvovik.internal.consent.UmpPlatformFactory
import com.velvovik.internal.impl.AppOpenAdImpl
import com.velvovik.internal.integration.IntegrationEntry
import com.velvovik.internal.integration.IntegrationView
import com.velvovik.internal.services.ServiceLocator
import com.velvovik.mediation.AdapterTask
import com.velvovik.mediation.MediationAdapter
import com.velvovik.mediation.MediationAgent
import com.velvovik.sdk.base.SdkExecutor
import com.google.android.material.R
import com.google.android.material.datepicker.E_2
import com.google.android.material.textfield.TextInputLayout
import com.inmobi.ads.InMobiBanner
import com.inmobi.media.A7_2
import com.inmobi.media.E0_2
import com.inmobi.media.H5_2
import com.inmobi.media.M5_2
import com.inmobi.media.N4_2
import com.inmobi.media.N5_2
import com.inmobi.media.N8_2
import com.inmobi.media.O0_2
import com.inmobi.media.P1_2
import com.inmobi.media.Pa
import com.inmobi.media.Q6
import com.inmobi.media.R1_2
import com.inmobi.media.R5_2
import com.inmobi.media.Sa
import com.inmobi.media.U9_2
import com.inmobi.media.V0_2
import com.inmobi.media.V1_2
import com.inmobi.media.V9_2
import com.inmobi.media.Xb
import com.inmobi.media.b8_2
import com.inmobi.media.e8_2
import com.inmobi.media.f1_2
import com.inmobi.media.h2
import com.inmobi.media.k2
import com.inmobi.media.m8_2
import com.mbridge.msdk.out.Campaign
import java.util.Date
import java.util.LinkedHashMap
import app.events.CallbackDispatcher
import org.json.JSONObject

/**
 * Runnable that performs one of several deferred actions, selected by [kind],
 * on [target] with [argument].
 */
class DispatchTask : Runnable {
    /**
     * Kinds 0 through 28 each have their own branch in run; any other value goes to the final k2
     * branch.
     */
    val kind: Int
    /**
     * The type this must have depends on kind; a mismatch is only detected by the cast inside run.
     */
    val target: Any?
    val argument: Any?

    constructor(kind: Int, target: Any?, argument: Any?) {
        this.kind = kind
        this.target = target
        this.argument = argument
    }

    /**
     * The kind parameter is not read: this overload always produces kind 6, which only casts the
     * target and logs the consent flow dismissal.
     */
    constructor(kind: Int, target: CallbackDispatcher, argument: ConsentManager) {
        this.kind = 6
        this.target = target
        this.argument = argument
    }

    override fun run() {
        val arg = argument
        val t = target
        when (kind) {
            0 -> (t as MraidHandler).bridge.send(arg as String)
            1 -> {
                val act = t as InMobiBiddingUnit
                val context = arg as Context
                // A throwable from the bid request is not rethrown; it is reposted as a kind 2
                // task for the same unit, which passes the throwable's toString text to
                // onRequestError.
                try {
                    (
                        act.agent as InMobiBiddingUnit.BiddingAgent
                        ).requestBid(context, act)
                } catch (t: Throwable) {
                    SdkExecutor.post(DispatchTask(2, act, t))
                }
            }
            2 -> (t as InMobiBiddingUnit).onRequestError((arg as Throwable).toString())
            3 -> {
                val act = arg as MintegralBannerAgent
                // Only the first campaign is rendered; an empty list throws
                // IndexOutOfBoundsException here.
                val controller = MintegralCampaignRenderer((t as List<*>)[0] as Campaign, act.loadRequest, act)
                act.loadRequest = null
                act.adView = controller.createView(act, act.size)
                // The renderer is stored only when createView returned a view; with a null view
                // the previous renderer stays in place.
                if (act.adView != null) {
                    act.renderer = controller
                }
            }
            // Failure is reported with the argument message plus the fixed values 0 and -1.
            4 -> (t as YandexBiddingUnit).onRequestFailed(arg as String, 0, -1)
            5 -> {
                val consent = t as ConsentManager
                val options = arg as ConsentFlow
                // The pending flow is cleared on every path through this branch.
                consent.pendingFlow = null
                val platform = consent.platform
                // An existing platform means no new one is built; the listener just receives
                // result 13.
                if (platform != null) {
                    consent.dispatchResult(13, options.dismissListener)
                } else {
                    val flowKind = consent.mode
                    // Mode 0 shows no UI: status becomes 5 when privacy reports it is required,
                    // otherwise 4, so isRequired() returning true leads to dispatchResult(5,
                    // listener).
                    if (flowKind == 0) {
                        consent.reportStatus(5, null)
                        val listener = options.dismissListener
                        consent.status = if (ServiceLocator.privacy.isRequired()) 5 else 4
                        consent.dispatchResult(consent.status, listener)
                    } else {
                        // Without an application no platform can be built, so status 12 is both
                        // reported and dispatched.
                        val context = ServiceLocator.contextService.application as Application?
                        if (context == null) {
                            consent.reportStatus(12, null)
                            consent.dispatchResult(12, options.dismissListener)
                        } else {
                            // Falls back to the simple GDPR platform when UMP is absent or fails to start.
                            val flow: ConsentPlatform = run createPlatform@{
                                // Only mode 2 tries UMP, and only when its class can be found by
                                // name; every other nonzero mode goes straight to the simple GDPR
                                // platform.
                                if (flowKind == 2) {
                                    if (androidx.appcompat.app.MediationUtils.findClass("com.google.android.ump.UserMessagingPlatform") != null) {
                                        if (ServiceLocator.isDebugMode) Log.d("CAS.AI", "Consent Flow: Create Google User Messaging platform")
                                        try {
                                            return@createPlatform UmpPlatformFactory.create(context)
                                        } catch (e: Exception) {
                                            Log.e("CAS.AI", "Consent Flow: Failed: $e")
                                        }
                                    }
                                    // This debug line also runs after a failed UMP create, not
                                    // only when the class is absent.
                                    if (ServiceLocator.isDebugMode) Log.d("CAS.AI", "Consent Flow: Google User Messaging platform not included in build")
                                }
                                if (ServiceLocator.isDebugMode) Log.d("CAS.AI", "Consent Flow: Create Simple GDPR platform")
                                SimpleGdprPlatform()
                            }
                            // The new platform takes the listener, config and params from the flow
                            // options, a cleared result and state 3, all set before it is stored
                            // on the consent manager.
                            flow.pendingResult = null
                            flow.dismissListener = options.dismissListener
                            flow.config = options.config
                            flow.params = options.params
                            flow.state = 3
                            consent.platform = flow
                            // isShowing is set before the platform is queued on the main thread
                            // executor.
                            consent.isShowing = true
                            SdkExecutor.mainThread.execute(0, flow)
                        }
                    }
                }
            }
            6 -> {
                // The cast is the only work besides logging; a target of the wrong type is caught
                // and logged with the exception class name.
                try {
                    (t as CallbackDispatcher).javaClass
                    Log.d("CAS", "Consent flow dismissed")
                } catch (e: Throwable) {
                    Log.e("CAS.AI", "Consent Flow on dismiss listener error: ${e.javaClass.name}", e)
                }
            }
            7 -> {
                t as MediationAgent
                val activity = arg as Activity
                // A throwable from showAd goes to onAdFailedToShow instead of propagating.
                try {
                    t.showAd(activity)
                } catch (e: Throwable) {
                    t.onAdFailedToShow(e)
                }
            }
            8 -> {
                val appOpen = arg as AppOpenAdImpl
                val context = t as Context
                // The context service is rebuilt from the target context only when bit 1 of
                // initFlags is clear; for example flags 2 (binary 10) gives 2 and 1 = 0, so it is
                // rebuilt.
                if ((ServiceLocator.initFlags and 1) != 1) {
                    ServiceLocator.setContextService(ServiceLocator.createContextService(context))
                }
                // Format flag 64 is combined into the flags derived from the context service
                // identifier.
                AdFormats.addFormat(AdFormats.flagsOf(ServiceLocator.contextService.identifier()), 64)
                val handler: MediationAdapter? = ServiceLocator.adapters.find("AdMob")
                // Without an adapter registered as AdMob the app open ad is notified with AdResult
                // code 6 instead.
                if (handler != null) handler.initialize(appOpen)
                else {
                    Log.w("CAS.AI", "AppOpenAd: Google Ads adapter not integrated")
                    appOpen.notifyResult(AdResult(6))
                }
            }
            9 -> {
                val holder = t as AppOpenHolder
                val error = arg as AdResult
                Log.d("AppOpenAdManager", "App Open Ad received error: ${androidx.appcompat.app.MediationUtils.errorMessage(error.code)}")
                (holder.state as AppOpenState).isLoading = false
            }
            10 -> (t as IntegrationView).display(arg as IntegrationEntry)

            11 -> {
                val listener = t as MediationAdapter
                val error = arg as String?
                val type = listener.name
                // A null error counts as success: status becomes 0 and the stored message is
                // cleared.
                if (error == null) {
                    if (ServiceLocator.isDebugMode) Log.d("CAS.AI", "Initialization [$type] Successes")
                    listener.status = 0
                    listener.errorMessage = null
                }
                // Also checked after a null error, so an adapter whose isInitialized still returns
                // false gets the logic-error text; any failure sets status 52 and queues an
                // AdapterTask of kind 2 on the worker queue with 30000.
                if (!listener.isInitialized()) {
                    val text = error ?: "Adapter logic error. Override isInitialized is wrong!"
                    Log.e("CAS.AI", "Initialization [$type] $text")
                    listener.status = 52
                    listener.errorMessage = text
                    val initTask = AdapterTask(2, listener)
                    SdkExecutor.workerQueue.execute(30000, initTask)
                }
                // notifyInitialized runs on both success and failure, while pendingCallback is
                // cleared only on success.
                listener.notifyInitialized()
                if (error == null) listener.pendingCallback = null
            }
            12 -> {
                t as com.google.android.material.datepicker.g_2
                val text = arg as String
                val cancel: TextInputLayout = t.b
                val context = cancel.context
                val errorText = context.getString(R.string.mtrl_picker_invalid_format)
                // Spaces are replaced by U+00A0 non-breaking spaces, which keep each inserted
                // value from wrapping mid-line.
                val todayText = String.format(context.getString(R.string.mtrl_picker_invalid_format_use), text.replace(' ', '\u00a0'))
                val maxDate = context.getString(R.string.mtrl_picker_invalid_format_example)
                val todayDate = Date(E_2.f().timeInMillis)
                // The example line formats the date from E_2.f() with the formatter t.d, using the
                // same space replacement.
                val examplaText = String.format(maxDate, t.d.format(todayDate).replace(' ', '\u00a0'))
                // The three messages are joined with newlines into one error shown on the input
                // layout before t.a() is called.
                cancel.error = "$errorText\n$todayText\n$examplaText"
                t.a()
            }
            // This branch and all later ones only cast both values and hand them to static methods
            // of the InMobi classes; the target and argument must match each call's parameter
            // types exactly.
            13 -> InMobiBanner.a(t as InMobiBanner, arg as () -> Unit)
            14 -> A7_2.a(t, arg as A7_2)
            15 -> E0_2.a(t as Context, arg as E0_2)
            16 -> E0_2.a(t as E0_2, arg as JSONObject)
            17 -> E0_2.a(t as E0_2, arg as Xb)
            18 -> H5_2.a(t as H5_2, arg as m8_2)
            19 -> M5_2.a(t as M5_2, arg as R1_2)
            20 -> N8_2.a(t as b8_2, arg as e8_2)
            21 -> O0_2.a(t as O0_2, arg as ApplicationExitInfo)
            22 -> Pa.a(t as Pa, arg as Sa)
            23 -> Q6.a(t as P1_2, arg as Q6)
            24 -> R5_2.a(t as LinkedHashMap<*, *>, arg as N5_2)
            25 -> V0_2.a(t as Context, arg as V0_2)
            26 -> V9_2.a(t as (Any?) -> Unit, arg as U9_2)
            27 -> f1_2.b(t as com.inmobi.media.k_2, arg as String)
            28 -> h2.a(t as V1_2, arg as N4_2)
            else -> k2.a(t as k2, arg as ViewGroup)
        }
    }
}
