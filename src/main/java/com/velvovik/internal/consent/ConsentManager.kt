package com.velvovik.internal.consent

import android.app.Application
import android.util.Log
import api.ConsentFlow
import app.events.CallbackDispatcher
import com.velvovik.adapters.exchange.rendering.views.webview.mraid.DispatchTask
import com.velvovik.internal.services.ServiceLocator
import com.velvovik.sdk.base.SdkExecutor

/**
 * The consent flow's state. Statuses: 4 not required, 5 unavailable, 12 no context, 13 a flow is
 * still showing. A result is handed to the dismiss listener as a DispatchTask (kind 6).
 */
object ConsentManager {
    var pendingFlow: ConsentFlow? = null
    var platform: ConsentPlatform? = null
    /** 0 shows no form, 2 prefers Google's User Messaging Platform, others the simple GDPR form. */
    var mode = 0
    var status = 0
    var isShowing = false

    fun reportStatus(status: Int, error: String?) {
        if (ServiceLocator.isDebugMode) Log.d("CAS.AI", "Consent Flow: status $status ${error ?: ""}")
    }

    fun dispatchResult(status: Int, listener: CallbackDispatcher?) {
        if (listener != null) SdkExecutor.mainThread.execute(0, DispatchTask(status, listener, this))
    }
}

/** A consent form, run on the main thread once scheduled. */
abstract class ConsentPlatform : Runnable {
    var pendingResult: Any? = null
    var dismissListener: CallbackDispatcher? = null
    var config: Any? = null
    var params: Any? = null
    var state = 0
}

/** The simple GDPR form. No form is shown here: the flow ends at once, as it does in mode 0. */
class SimpleGdprPlatform : ConsentPlatform() {
    override fun run() {
        state = 0
        val manager = ConsentManager
        manager.platform = null
        manager.isShowing = false
        manager.status = if (ServiceLocator.privacy.isRequired()) 5 else 4
        manager.reportStatus(manager.status, null)
        manager.dispatchResult(manager.status, dismissListener)
    }
}

/** Google's User Messaging Platform is not in this build; the caller falls back to the simple form. */
object UmpPlatformFactory {
    fun create(context: Application): ConsentPlatform =
        throw IllegalStateException("Google User Messaging Platform not included")
}
