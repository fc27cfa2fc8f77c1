/*
 * Creates an AdHelper for each activity, starts IronSource when that is the helper's network,
 * preloads an ad for non-pro users, and may show it when an activity result arrives.
 */
package com.renritec.wallpapers.main

import app.ads.AdHelper
import app.ads.AdNetwork

import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle
import android.util.Log

import androidx.appcompat.app.AppCompatActivity

import com.ironsource.mediationsdk.IronSource
import com.renritec.wallpapers.R

import utils.AppPreferences

open class EdgeToEdgeAdsActivity : AppCompatActivity() {
    lateinit var adsUtil: AdHelper
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val helper = AdHelper()
        helper.activity = this
        // Listeners are set before IronSource.init; this runs even for pro users, who only skip
        // the ad load below.
        if (helper.adNetwork == AdNetwork.IRON_SOURCE) {
            IronSource.setLevelPlayInterstitialListener(helper.interstitialListener)
            IronSource.setLevelPlayRewardedVideoListener(helper.rewardedListener)
            IronSource.init(this, resources.getString(R.string.iron_source_app_key))
        }
        adsUtil = helper
        if (AppPreferences(this).isPro()) return
        adsUtil.loadAd(false)

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        Log.i("FAN", requestCode.toString())

        val preference: SharedPreferences =
            this.getSharedPreferences("PREF_RENRITEC", MODE_PRIVATE);
        val adPosition = preference.getInt("adPosition", 0)

        // adPosition is only read here and defaults to 0, so an unset value leads to showAd; 3 or
        // 6 also do, while 4 does not. Pro users return before showAd.
        if (adPosition % 3 == 0) {
            Log.i("FAN", "Showing ad")
            if (AppPreferences(this).isPro()) return
            adsUtil.showAd()
        }
    }
}
