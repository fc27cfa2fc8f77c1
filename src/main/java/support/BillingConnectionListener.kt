/*
 * Reacts to the connection state of a BillingManager's client. A successful setup marks the
 * manager initialized and starts async purchase queries that refill the in-app and subscription
 * caches. It then posts onBillingInitialized to the main handler. A disconnect clears the flag,
 * schedules a reconnect after the manager's current delay, and doubles that delay up to fifteen
 * minutes.
 */
package support

import android.util.Log
import billing.BillingCache
import billing.BillingManager
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingResult

/** Connection state of BillingManager's client: restores owned purchases, reconnects with a growing delay. */
class BillingConnectionListener(private val manager: BillingManager, val kind: Int) : BillingClientStateListener {
    override fun onBillingSetupFinished(result: BillingResult) {
        if (result.responseCode != BillingClient.BillingResponseCode.OK) {
            Log.e("iabv3", "Billing setup failed: " + result.debugMessage)
            return
        }
        manager.initialized = true
        restore(BillingClient.ProductType.INAPP, manager.productsCache)
        restore(BillingClient.ProductType.SUBS, manager.subscriptionsCache)
        // This is posted right after the queries start, so the callback can run before the caches
        // are refilled.
        manager.mainHandler.post { manager.callback?.onBillingInitialized() }
    }

    private fun restore(type: String, cache: BillingCache) {
        manager.billingClient.queryPurchasesAsync(type) { result, purchases ->
            if (result.responseCode != BillingClient.BillingResponseCode.OK) return@queryPurchasesAsync
            // The cache is cleared only on an OK result, so a failed query keeps the old entries;
            // each product id of a purchase maps to that purchase's JSON.
            cache.clear()
            purchases.forEach { p -> p.products.forEach { cache.put(it, p.originalJson) } }
        }
    }

    override fun onBillingServiceDisconnected() {
        manager.initialized = false
        manager.mainHandler.postDelayed({
            if (!manager.billingClient.isReady) manager.billingClient.startConnection(this)
        }, manager.delayMillis)
        // The delay doubles after scheduling, so the first retry uses the old value: 1000 ms now,
        // 2000 ms next, capped at 900000 ms.
        manager.delayMillis = minOf(manager.delayMillis * 2, 15 * 60 * 1000L)
    }
}
