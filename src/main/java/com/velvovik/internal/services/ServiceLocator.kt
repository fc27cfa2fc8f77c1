package com.velvovik.internal.services

import android.content.Context
import android.net.ConnectivityManager
import android.util.Log
import com.velvovik.adapters.admob.AdmobAdapter
import com.velvovik.internal.impl.ManagedAppOpenAd
import com.velvovik.mediation.MediationAdapter
import ads.AdInfo

/** The mediation layer's shared state: its context, settings, network adapters and managed ads. */
object ServiceLocator {
    /** The context the mediation layer works in (null until one is set). */
    class ContextService(private val context: Context?) {
        val application: Context? get() = context?.applicationContext

        fun getContext(): Context? = context

        fun identifier(): String = context?.packageName ?: ""
    }

    class Connectivity {
        @Suppress("DEPRECATION")
        fun isConnected(): Boolean {
            val manager = contextService.getContext()?.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?
            return manager?.activeNetworkInfo?.isConnected == true
        }
    }

    class Privacy {
        /** No region service is reached here, so consent is never required. */
        fun isRequired(): Boolean = false
    }

    /** The network adapters in this build, found by name. */
    class Adapters {
        private val adapters = listOf<MediationAdapter>(AdmobAdapter())

        fun find(name: String): MediationAdapter? = adapters.firstOrNull { it.name == name }
    }

    @JvmField var isDebugMode = false
    @JvmField var loggingEnabled = false
    @JvmField var testMode = false
    /** Bit 1 set: a context service was set before, and none is made from the context given. */
    @JvmField var initFlags = 0

    var contextService = ContextService(null)
        private set
    val connectivity = Connectivity()
    val privacy = Privacy()
    val adapters = Adapters()
    /** The managed ads of each manager ID. */
    val managedAssets = HashMap<String, ManagedAppOpenAd>()

    fun setContextService(service: ContextService) {
        contextService = service
    }

    fun createContextService(context: Context) = ContextService(context)

    fun isTestMode() = testMode

    fun getManagedAsset(managerId: String): ManagedAppOpenAd? = managedAssets[managerId]

    /** Reports the revenue of one shown ad of the given format. */
    fun releaseManagedAd(info: AdInfo, format: String) {
        Log.println(Log.INFO, "CAS.AI", "$format [${info.network}] revenue ${info.cpm} (accuracy ${info.priceAccuracy})")
    }
}
