/*
 * Base screen for paid features. Each creation asks for notification permission on Android 13 and
 * later, and counts creations so that every fifth one requests an in-app review. It also wires a
 * process-wide in-app update manager and builds a new Play Billing connection whose callbacks come
 * back to this class. The billing setup ends by storing the manager in bp, which launchPurchase
 * and onBillingInitialized use, and onDestroy closes that connection. Ad setup from
 * EdgeToEdgeAdsActivity runs first, in super.onCreate.
 */
package com.renritec.wallpapers.main

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.os.Build
import android.os.Build.VERSION.SDK_INT
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log

import androidx.core.content.ContextCompat
import androidx.activity.result.contract.ActivityResultContracts
import app.handlers.CallbackAdapter
import app.notification.TaggedDispatcher
import app.task.DispatchTask

import billing.BillingCache
import billing.BillingCallback
import billing.BillingManager
import billing.PurchasesListener

import listeners.ReviewFlowListener

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.PendingPurchasesParams
import com.google.android.gms.tasks.Task
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.ReviewManager
import com.google.android.play.core.review.ReviewManagerFactory
import com.google.gson.Gson
import com.renritec.wallpapers.data.models.User

import java.lang.ref.WeakReference
import java.util.regex.Pattern


import support.BillingConnectionListener

import update.InAppUpdateManager
import update.InstallStateListener

import utils.AppPreferences

open class BaseActivity : EdgeToEdgeAdsActivity(), BillingCallback {
    lateinit var reviewManager: ReviewManager
    lateinit var preference: AppPreferences
    lateinit var bp: BillingManager

    /**
     * Registered as a property initializer, so it exists before the activity starts, as the
     * Activity Result API requires; the permission result goes to ReviewFlowListener.
     */
    val permissionLauncher = registerForActivityResult(ActivityResultContracts.RequestPermission(), ReviewFlowListener(this))

    companion object {
        const val defaultFlag = 0

        @JvmStatic
        fun formatPrice(d: Double): String {
            val pattern = Pattern.compile("\\.?0*$")
            val matcher = pattern.matcher(d.toString())
            return matcher.replaceAll("")
        }
    }

    /**
     * Routes "lifetime" and "premium" to one-time "inapp" purchases and every other id, such as
     * "monthly", to "subs"; bp must already have been set by onCreate.
     */
    fun launchPurchase(productId: String = "lifetime") {
        if (productId.equals("lifetime") || productId.equals("premium")) {
            bp.purchase(this, productId, "inapp")
        } else {
            bp.purchase(this, productId, "subs")
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        preference = AppPreferences(this)

        if (ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.POST_NOTIFICATIONS
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            // Directly ask for the permission
            if (SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                permissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
            }
        }


        // The count defaults to 1 and is written back incremented, so the first creation reads 1
        // and stores 2, and the review flow runs on the 5th, 10th and 15th creation and so on.
        val ratingCount = preference.prefs.getInt("ratingCount", 1)
        preference.prefs.edit().putInt("ratingCount", ratingCount + 1).apply()
        if (ratingCount % 5 == 0) {
            // reviewManager is assigned only in this branch and stays uninitialized on other
            // creations.
            reviewManager = ReviewManagerFactory.create(this)
            val request: Task<ReviewInfo> = reviewManager.requestReviewFlow()
            request.addOnCompleteListener(ReviewFlowListener(this))
        }

        // The manager is kept in a static instance, so only the first activity to get here builds
        // it, becomes its weak activity reference and adds it as a lifecycle observer; later
        // activities reuse it.
        if (InAppUpdateManager.instance == null) {
            val inAppUpdateManager = InAppUpdateManager()
            inAppUpdateManager.installListener = InstallStateListener(inAppUpdateManager)
            val activityRef = WeakReference<Activity>(this)
            inAppUpdateManager.activityReference = activityRef
            val appUpdateManager = AppUpdateManagerFactory.create(activityRef.get()!!)
            inAppUpdateManager.appUpdateManager = appUpdateManager
            inAppUpdateManager.appUpdateInfoTask = appUpdateManager.appUpdateInfo
            lifecycle.addObserver(inAppUpdateManager)
            InAppUpdateManager.instance = inAppUpdateManager
        }

        Log.d("InAppUpdateManager", "Instance created")

        val updatePreference = InAppUpdateManager.instance!!
        Log.d("InAppUpdateManager", "Set update mode to : " + "FLEXIBLE")
        // Registering the install listener and checking for updates run on every creation, against
        // whichever manager instance already exists.
        updatePreference.appUpdateManager.registerListener(updatePreference.installListener)

        Log.d("InAppUpdateManager", "Checking for updates")
        updatePreference.appUpdateInfoTask.addOnSuccessListener(CallbackAdapter(updatePreference, 20))

        val preferences: SharedPreferences =
            this.getSharedPreferences("PREF_RENRITEC", Context.MODE_PRIVATE)


        // The stored user JSON falls back to an empty User, and here it is only parsed for the log
        // line.
        val uJson = preferences.getString("user", Gson().toJson(User()))!!
        val user = User.convertJsonToUser(uJson)


        Log.i("IAP", "User is pro? ${user.isUpgraded()}")

        val appContext = applicationContext
        // Built on the application context and configured field by field; startConnection is
        // called only when the client is not ready yet.
        val billingManager = BillingManager(appContext, 0)
        billingManager.delayMillis = 1000L
        billingManager.initialized = false
        billingManager.mainHandler = Handler(Looper.getMainLooper())
        billingManager.callback = this
        billingManager.productsCache = BillingCache(appContext, ".products.cache.v2_6")
        billingManager.subscriptionsCache = BillingCache(appContext, ".subscriptions.cache.v2_6")
        val purchasesListener = PurchasesListener(billingManager)
        val builder = BillingClient.newBuilder(this)
        builder.enablePendingPurchases(PendingPurchasesParams.newBuilder().enableOneTimeProducts().build())
        builder.setListener(purchasesListener)
        billingManager.billingClient = builder.build()
        if (!billingManager.billingClient.isReady) {
            billingManager.billingClient.startConnection(BillingConnectionListener(billingManager, 2))
        }
        bp = billingManager
    }

    /** Asks Play for the prices the Pro screen shows; TaggedDispatcher stores them. */
    override fun onBillingInitialized() {
        // Product types mirror launchPurchase: "lifetime" is queried as inapp, and "monthly" and
        // "yearly" as subs.
        bp.getSkuDetails(arrayListOf("lifetime"), "inapp", TaggedDispatcher(this as Any, 0))
        bp.getSkuDetails(arrayListOf("monthly", "yearly"), "subs", TaggedDispatcher(this as Any, 0))
    }

    override fun onProductPurchased(productId: String) {
        // run() is called directly, so the task executes on whichever thread delivers this
        // callback.
        DispatchTask(1, this, productId).run()
    }


    final override fun onDestroy() {
        // The connection is closed only while it is still connected; the method is final, so
        // subclasses cannot skip this.
        if (bp.isConnected()) {
            Log.d("iabv3", "BillingClient can only be used once -- closing connection")
            bp.billingClient.endConnection()
        }
        super.onDestroy()
    }

}
