package billing

import android.content.Context
import android.util.Log
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener

/** What BillingManager tells its owner. */
interface BillingCallback {
    fun onBillingInitialized()
    fun onProductPurchased(productId: String)
}

/** Receives product details (com.anjlab.android.iab.v3.SkuDetails) to show their prices. */
interface SkuDetailsListener {
    fun onSkuDetails(list: ArrayList<*>)
}

interface SkuDetailsCallback {
    fun storePrices(list: ArrayList<*>)
}

/** Owned products, each stored with its purchase JSON in the file <package><name>. */
class BillingCache(context: Context, name: String) {
    private val prefs = context.getSharedPreferences(context.packageName + name, Context.MODE_PRIVATE)

    fun contains(productId: String): Boolean = prefs.contains(productId)

    fun put(productId: String, json: String) {
        prefs.edit().putString(productId, json).apply()
    }

    fun clear() {
        prefs.edit().clear().apply()
    }
}

/** Stores each bought product, acknowledges it and tells the manager's callback. */
class PurchasesListener(private val manager: BillingManager) : PurchasesUpdatedListener {
    override fun onPurchasesUpdated(result: BillingResult, purchases: List<Purchase>?) {
        if (result.responseCode != BillingClient.BillingResponseCode.OK || purchases == null) {
            Log.e("iabv3", "Purchase not completed: " + result.responseCode + " " + result.debugMessage)
            return
        }
        for (purchase in purchases) {
            if (purchase.purchaseState != Purchase.PurchaseState.PURCHASED) continue
            val cache = if (manager.pendingType == BillingClient.ProductType.SUBS) manager.subscriptionsCache else manager.productsCache
            purchase.products.forEach { cache.put(it, purchase.originalJson) }
            if (!purchase.isAcknowledged) {
                val params = AcknowledgePurchaseParams.newBuilder().setPurchaseToken(purchase.purchaseToken).build()
                manager.billingClient.acknowledgePurchase(params) { Log.i("iabv3", "Acknowledged: " + it.responseCode) }
            }
            purchase.products.forEach { id -> manager.mainHandler.post { manager.callback?.onProductPurchased(id) } }
        }
    }
}
