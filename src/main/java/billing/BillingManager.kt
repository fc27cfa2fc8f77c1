package billing

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.util.Log
import app.task.DispatchTask
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.SkuDetailsParams
import org.json.JSONObject

/**
 * The app's billing manager over Play Billing. BaseActivity fills its fields and starts the
 * connection; purchases come back through PurchasesListener and are kept in the two caches.
 */
class BillingManager(val context: Context, val flags: Int) {
    var delayMillis = 1000L
    var initialized = false
    lateinit var mainHandler: Handler
    var callback: BillingCallback? = null
    lateinit var productsCache: BillingCache
    lateinit var subscriptionsCache: BillingCache
    lateinit var billingClient: BillingClient

    /** Type ("inapp" or "subs") of the purchase flow last started. */
    var pendingType = BillingClient.ProductType.INAPP

    fun isConnected(): Boolean = ::billingClient.isInitialized && billingClient.isReady

    fun isPurchased(productId: String): Boolean = productsCache.contains(productId)

    fun isSubscribed(productId: String): Boolean = subscriptionsCache.contains(productId)

    /** Details of the given products as anjlab SkuDetails, handed to the listener on the main thread. */
    fun getSkuDetails(ids: ArrayList<String>, type: String, listener: SkuDetailsListener) {
        if (!isConnected()) return
        val params = SkuDetailsParams.newBuilder().setSkusList(ids).setType(type).build()
        billingClient.querySkuDetailsAsync(params) { result, list ->
            if (result.responseCode != BillingClient.BillingResponseCode.OK || list == null) {
                Log.e("iabv3", "Failed to get details: " + result.debugMessage)
                return@querySkuDetailsAsync
            }
            val details = ArrayList(list.map { com.anjlab.android.iab.v3.SkuDetails(JSONObject(it.originalJson)) })
            mainHandler.post(DispatchTask(0, listener, details))
        }
    }

    /** Starts Play's purchase flow for productId; the outcome arrives at PurchasesListener. */
    fun purchase(activity: Activity, productId: String, type: String) {
        if (!isConnected()) {
            Log.e("iabv3", "Billing is not connected: $productId ($type) can't be bought now")
            return
        }
        val params = SkuDetailsParams.newBuilder().setSkusList(listOf(productId)).setType(type).build()
        billingClient.querySkuDetailsAsync(params) { _, list ->
            val details = list?.firstOrNull() ?: return@querySkuDetailsAsync
            mainHandler.post {
                pendingType = type
                billingClient.launchBillingFlow(activity, BillingFlowParams.newBuilder().setSkuDetails(details).build())
            }
        }
    }
}
