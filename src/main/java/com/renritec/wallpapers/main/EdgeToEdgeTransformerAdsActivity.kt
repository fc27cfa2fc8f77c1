/*
 * Does the same ad setup and result-time ad display as EdgeToEdgeAdsActivity, but is built on
 * TransformerActivity and sets up the edge-to-edge window itself.
 */
package com.renritec.wallpapers.main

import app.ads.AdHelper
import app.ads.AdNetwork

import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle
import android.util.Log
import android.view.WindowManager

import androidx.core.content.ContextCompat
import androidx.core.view.WindowCompat

import com.ironsource.mediationsdk.IronSource
import com.renritec.wallpapers.R

import utils.AppPreferences

open class EdgeToEdgeTransformerAdsActivity : TransformerActivity() {
    lateinit var adsUtil: AdHelper
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The window flags and transparent bars match EdgeToEdgeActivity's setup and are applied
        // before the ad helper is created.
        window.setFlags(
            WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS,
            WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS
        )

        WindowCompat.setDecorFitsSystemWindows(window, false)

        @Suppress("DEPRECATION")
        window.statusBarColor = ContextCompat.getColor(this, android.R.color.transparent)
        @Suppress("DEPRECATION")
        window.navigationBarColor = ContextCompat.getColor(this, android.R.color.transparent)

        val helper = AdHelper()
        helper.activity = this
        // IronSource listeners are registered before init, and init happens before the pro check,
        // so pro users skip only the ad load.
        if (helper.adNetwork == AdNetwork.IRON_SOURCE) {
            IronSource.setLevelPlayInterstitialListener(helper.interstitialListener)
            IronSource.setLevelPlayRewardedVideoListener(helper.rewardedListener)
            IronSource.init(this, resources.getString(R.string.iron_source_app_key))
        }
        adsUtil = helper
        if (AppPreferences(this).isPro()) return
        adsUtil.loadAd(false)

    }

    /**
     * Final, so subclasses such as CollectionActivity cannot replace this handling. For example,
     * adPosition 0 or 9 reaches showAd and 5 does not; the stored value is never changed here.
     */
    final override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        Log.i("FAN", requestCode.toString())

        val preference: SharedPreferences =
            this.getSharedPreferences("PREF_RENRITEC", MODE_PRIVATE);
        val adPosition = preference.getInt("adPosition", 0)

        if (adPosition % 3 == 0) {
            Log.i("FAN", "Showing ad")
            if (AppPreferences(this).isPro()) return
            adsUtil.showAd()
        }
    }
}
