package com.velvovik.mediation

import com.velvovik.adapters.exchange.rendering.views.webview.mraid.DispatchTask
import com.velvovik.sdk.base.SdkExecutor
import ads.AdEventListener

/** A network adapter's settings from the mediation config. */
open class AdapterInfo

/** Told when a network adapter has finished initializing, well or not. */
interface MediationListener {
    fun onMediationInitialized(adapter: MediationAdapter)
}

/**
 * One ad network's adapter. initialize() runs initMain() on the worker thread; its result goes
 * through onInitialized() to DispatchTask kind 11, which sets status (0 or 52) and errorMessage
 * and then notifies the pending callback.
 */
abstract class MediationAdapter(val name: String) {
    var status = 0
    var errorMessage: String? = null
    var pendingCallback: MediationListener? = null

    open val versionAndVerify: String get() = adapterVersion
    open val adapterVersion: String get() = ""
    open val requiredVersion: String get() = ""
    open val verifyError: String get() = ""

    open fun isInitialized() = false

    open fun prepareSettings(settings: AdapterInfo) {}

    /** Starts the network's SDK; throws when it cannot start. */
    abstract fun initMain()

    /** The agent of an app-open ad for the AdUnit ID, or null when this network has none. */
    open fun initAppOpenAd(adUnitId: String, listener: AdEventListener): MediationAdapter? = null

    fun initialize(listener: MediationListener) {
        if (isInitialized()) return listener.onMediationInitialized(this)
        pendingCallback = listener
        SdkExecutor.post(AdapterTask(2, this))
    }

    /** Hands the initialization result (null on success, else the error) to the main thread. */
    fun onInitialized(error: String?) {
        SdkExecutor.mainThread.execute(0, DispatchTask(11, this, error))
    }

    fun notifyInitialized() {
        pendingCallback?.onMediationInitialized(this)
    }
}

/** Kind 2 (the one used) initializes the adapter; an exception is its initialization error. */
class AdapterTask(val kind: Int, private val adapter: MediationAdapter) : Runnable {
    override fun run() {
        try {
            adapter.initMain()
        } catch (e: Throwable) {
            adapter.onInitialized(e.message ?: e.toString())
        }
    }
}
