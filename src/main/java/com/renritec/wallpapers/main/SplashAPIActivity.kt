/*
 * Runs the app's launch sequence: it installs a splash screen helper chosen by API level, sets up
 * Firebase messaging topics, and, for an UPDATE launch, opens the store listing. It then queues a
 * tagged categories request for the stored user's id and starts HomeActivity before finishing. The
 * stored user is read from PREF_RENRITEC twice, once for the request's profile id and once to
 * decide whether HomeActivity gets the OPEN extra. The request and onStop share the "CAT" tag.
 */
package com.renritec.wallpapers.main

import app.handlers.CallbackAdapter
import app.net.queue.RequestQueue
import M1.SplashHelper
import app.events.CallbackDispatcher
import Q.SplashHelper31
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import com.google.firebase.FirebaseApp
import com.google.firebase.FirebaseOptions
import com.google.firebase.messaging.FirebaseMessaging
import com.google.gson.Gson
import com.renritec.wallpapers.data.models.User
import com.renritec.wallpapers.data.response.CategoryResponse
import networking.Networking

open class SplashAPIActivity : EdgeToEdgeActivity() {
    /**
     * Declared final so subclasses cannot reorder the splash setup around super.onCreate.
     */
    final override fun onCreate(savedInstanceState: Bundle?) {
        val helper: SplashHelper
        var installed = true
        // API 31 and above use SplashHelper31 as the helper; older versions use SplashHelper.
        // Both are prepared and given a keep-on-screen condition before super.onCreate, so keep
        // this order.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            helper = SplashHelper31(this)
        } else {
            helper = SplashHelper(this)
        }
        helper.prepare()
        helper.setKeepOnScreenCondition(CallbackDispatcher(14))


        super.onCreate(savedInstanceState)


        // FCM, set up here where the app starts (this project's placeholder Firebase app)
        if (FirebaseApp.getApps(this).isEmpty()) {
            // This runs only when no FirebaseApp exists yet, so a second launch in the same
            // process reuses the existing default app instead of building another one.
            FirebaseApp.initializeApp(this, FirebaseOptions.Builder().setProjectId("renritec-wallpapers")
                .setApplicationId("1:000000000000:android:0000000000000000").setGcmSenderId("000000000000")
                .setApiKey("AIza" + "0".repeat(35)).build())
        }
        // The subscriptions come after the Firebase check so getInstance finds an initialized
        // default app.
        FirebaseMessaging.getInstance().subscribeToTopic("NewWallpaper")

        FirebaseMessaging.getInstance().subscribeToTopic("Admin")

        FirebaseMessaging.getInstance().subscribeToTopic("Discount")

        FirebaseMessaging.getInstance().subscribeToTopic("Update")


        // for update from notification
        if (intent.action != null && intent.action == "UPDATE") {
            // If no app handles the market scheme, ActivityNotFoundException sets installed to
            // false and the web store page opens instead.
            try {
                startActivity(
                    Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.renritec.wallpapers")))
                installed = true
            } catch (e: ActivityNotFoundException) {
                installed = false
            }

            if (!installed) {
                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.renritec.wallpapers")))
            }
        }


        // Get User from Pref
        val pref = getSharedPreferences("PREF_RENRITEC", MODE_PRIVATE)
        // The default is a serialized empty User, so an absent key still yields JSON that can be
        // parsed.
        var user1 = pref.getString("user", Gson().toJson(User()))!!
        // user1 is reused to hold the id as a string, which becomes the profile_id parameter
        // below.
        user1 = User.convertJsonToUser(user1).id.toString()


        // Categories Collection
        var apiCallback = CallbackAdapter(this@SplashAPIActivity, 17)

        val api = Networking.get("https://api.backend.example/wallpapers/api/categories")
        api.addParam("profile_id",user1)
        api.addParam("type","mobile")
        api.addParam("isCollection","1")
        // onStop cancels requests with the same "CAT" tag.
        api.setTag("CAT")

        // The response is parsed as CategoryResponse and delivered through a CallbackAdapter that
        // wraps apiCallback.
        api.build().execute(CategoryResponse::class.java,
            CallbackAdapter(apiCallback, 9)
        )


        // This local shadows the activity's intent property, which is why the checks below call
        // getIntent() to read the launch intent.
        val intent = Intent(this, HomeActivity::class.java)
        // for open activity from notification
        if (getIntent().action != null && getIntent().action == "OPEN_ACTIVITY") {
            intent.putExtra("OPEN", true)
        }


        val pref1 = getSharedPreferences("PREF_RENRITEC", MODE_PRIVATE)
        // Get User from Pref

        var user = pref1.getString("user", Gson().toJson(User()))!!

        // When userId equals "0", a plain HomeActivity intent is started, so the OPEN extra is
        // only passed for other user ids.
        if (User.convertJsonToUser(user).userId.equals("0")) {
            startActivity(Intent(this, HomeActivity::class.java))
            finish()
        } else {
            startActivity(intent)

            finish()
        }

    }


    companion object {
        const val DEFAULT_VALUE = 0
    }

    final override fun onStop() {
        RequestQueue.getInstance().cancelRequestWithTag("CAT", true)

        super.onStop()
    }
}
