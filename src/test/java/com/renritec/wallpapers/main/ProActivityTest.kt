/*
 * Covers the setup HomeActivity and ProActivity share, plus billing, ads and the premium sheet, by
 * driving screens from ScreenTest and reading what they leave behind. Ad, review and billing calls
 * are checked through ShadowLog messages under the IronSourceAds, AdHelper, PlayCore and iabv3
 * tags, so the tests depend on the exact log wording. The helpers build on each other: tapTile()
 * clicks the first home tile, openAndReturn() opens the details that tap asked for and hands
 * RESULT_OK back to home, and premiumSheet() taps a tile and finds the sheet tagged DSA. bought()
 * passes a Purchase straight to PurchasesListener.
 */
package com.renritec.wallpapers.main

import android.app.Activity
import android.content.pm.PackageManager
import android.text.Spanned
import android.text.style.StrikethroughSpan
import android.view.View
import app.binding.PremiumFeatureSheet
import app.notification.TaggedDispatcher
import billing.PurchasesListener
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.anjlab.android.iab.v3.SkuDetails
import com.google.android.play.core.appupdate.testing.FakeAppUpdateManager
import com.google.gson.Gson
import com.ironsource.mediationsdk.IronSource
import com.ironsource.mediationsdk.adunit.adapter.utility.AdInfo
import com.ironsource.mediationsdk.sdk.LevelPlayRewardedVideoListener
import com.renritec.wallpapers.R
import com.renritec.wallpapers.data.models.User
import com.renritec.wallpapers.data.models.Wallpaper
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowToast
import update.InAppUpdateManager

/** The shared setup of Home and Pro, the ads, the Pro screen and the premium sheet. */
class ProActivityTest : ScreenTest() {
    private fun home() = open(HomeActivity::class.java)

    /**
     * With no "user" key, the "{}" default is parsed.
     */
    private fun user() = User.convertJsonToUser(prefs.getString("user", "{}"))

    /**
     * Collects, in log order, the messages logged under the tag that contain part.
     */
    private fun logs(tag: String, part: String) = ShadowLog.getLogsForTag(tag).filter { part in it.msg }.map { it.msg }

    /** Interstitials asked of the ad network: each one that is not ready is loaded, and never fills. */
    private fun interstitials() = logs("IronSourceAds", "Interstitial Ad failed to load").size

    /** Taps the first tile of the shown home list. */
    private fun tapTile(home: HomeActivity) {
        // Assumes the first shown list on the current page has a laid-out tile at position 0.
        card(lists(home.binding.viewPager).first(), 0).performClick()
        settle()
    }

    /** Taps a tile that opens its details, and comes back from them. */
    private fun openAndReturn(home: HomeActivity) {
        tapTile(home)
        // The tile opens details with startActivityForResult, so the request is read from that
        // queue, not from nextStartedActivity.
        val request = shadowOf(home).nextStartedActivityForResult
        // Opening the details with the same intent runs their own setup. receiveResult then hands
        // their RESULT_OK to home, and the interstitial checks below depend on that step.
        open(WallpaperActivity::class.java, request.intent)
        shadowOf(home).receiveResult(request.intent, Activity.RESULT_OK, null)
        settle()
    }

    private fun premiumSheet(home: HomeActivity): PremiumFeatureSheet {
        tapTile(home)
        // The first tile must lead to the sheet for a non-Pro user; otherwise nothing is tagged
        // DSA and the cast fails on null.
        return sheet(home.supportFragmentManager, "DSA") as PremiumFeatureSheet
    }

    private fun bought(screen: BaseActivity, productId: String) {
        // The order id and token are built from the product id, so each product gives a distinct
        // purchase.
        val json = """{"orderId":"GPA.$productId","productId":"$productId","purchaseState":0,"purchaseToken":"t-$productId","acknowledged":true}"""
        PurchasesListener(screen.bp).onPurchasesUpdated(
            BillingResult.newBuilder().setResponseCode(BillingClient.BillingResponseCode.OK).build(), listOf(Purchase(json, "")))
        settle()
    }

    @Test
    fun theSharedSetupThanksForTheNotificationPermissionAndAsksForAReviewEveryFifthStart() {
        // ratingCount starts at 4. Home takes it to 5 with no review request; ProActivity takes it
        // to 6 and asks once, as the asserts below check.
        prefs.edit().putInt("ratingCount", 4).commit()
        val home = home()
        val request = shadowOf(home).lastRequestedPermission
        // Answering home's permission request with a grant is what shows the thank-you toast.
        home.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(PackageManager.PERMISSION_GRANTED))
        assertEquals("Great! You will now receive notifications from ${app.getString(R.string.app_name)}", ShadowToast.getTextOfLatestToast())
        assertTrue(logs("PlayCore", "requestInAppReview").isEmpty())

        open(ProActivity::class.java)
        assertEquals(1, logs("PlayCore", "requestInAppReview").size)
        assertEquals(6, prefs.getInt("ratingCount", 0))
    }

    @Test
    fun anAvailableUpdateIsDownloadedAndInstalled() {
        home()
        // home() must run first so that InAppUpdateManager.instance exists. Its Play manager and
        // info task are then replaced by a fake that offers version 2; ScreenTest.close clears the
        // singleton after each test.
        val play = FakeAppUpdateManager(app).apply { setUpdateAvailable(2) }
        InAppUpdateManager.instance!!.apply { appUpdateManager = play; appUpdateInfoTask = play.appUpdateInfo }
        open(ProActivity::class.java)
        assertTrue(play.isConfirmationDialogVisible)
        // The fake's steps act out the user accepting the update and the download finishing; the
        // install splash at the end shows that the screen carried the update through to install.
        play.userAcceptsUpdate()
        play.downloadStarts()
        play.downloadCompletes()
        assertTrue(play.isInstallSplashScreenVisible)
    }

    @Test
    fun pricesFromPlayAreStoredFormattedAndShownOnTheProScreen() {
        // price_amount_micros holds the price times 1,000,000, so 4_990_000 is 4.99.
        fun details(id: String, micros: Long) = SkuDetails(JSONObject(
            """{"productId":"$id","type":"inapp","title":"","description":"","price":"","price_currency_code":"USD","price_amount_micros":$micros}"""))
        TaggedDispatcher(home() as Any, 0).onSkuDetails(arrayListOf(details("lifetime", 4_990_000), details("monthly", 2_000_000), details("yearly", 20_000_000)))
        // The lifetime text shows double the sale price as the old price: 4.99 × 2 = 9.98.
        assertEquals("$ 9.98 now $ 4.99", prefs.getString("lifetimeSalePrice", null))

        val pro = open(ProActivity::class.java)
        val lifetime = pro.binding.lifetimePrice.text as Spanned
        assertEquals("$ 9.98 now $ 4.99", lifetime.toString())
        // The strikethrough ends at 6, covering exactly "$ 9.98".
        assertEquals(6, lifetime.getSpanEnd(lifetime.getSpans(0, lifetime.length, StrikethroughSpan::class.java).single()))
        // Whole prices drop their decimals: 2,000,000 micros shows as "$ 2".
        assertEquals("$ 2/month", pro.binding.monthlyPlan.text.toString())
        assertEquals("$ 20/year", pro.binding.yearlyPlan.text.toString())
    }

    @Test
    fun aBoughtPlanIsKeptAndOnlyLifetimeUpgradesTheUser() {
        // A stored userId gives the lifetime purchase a user to upgrade; the last assert checks
        // that the upgrade keeps it.
        prefs.edit().putString("user", Gson().toJson(User().apply { userId = "pro-buyer-1" })).commit()
        val pro = open(ProActivity::class.java)
        // A monthly purchase sets its own flag but leaves isUpgraded false.
        bought(pro, "monthly")
        assertTrue(prefs.getBoolean("monthly", false))
        assertFalse(user().isUpgraded)

        bought(pro, "lifetime")
        assertEquals("Congratulations! You are now upgraded \ud83c\udf89", ShadowToast.getTextOfLatestToast())
        assertTrue(prefs.getBoolean("lifetime", false))
        assertTrue(user().isUpgraded)
        assertEquals("pro-buyer-1", user().userId)
    }

    @Test
    fun everyThirdReturnFromTheDetailsShowsAnInterstitial() {
        // Each details visit adds one to adPosition (1 to 2, then 2 to 3). The first return leaves
        // the interstitial count unchanged, and the return at 3 adds one.
        prefs.edit().putInt("pagePosition", 0).putInt("adPosition", 1).commit()
        val home = home()
        val loaded = interstitials() // the one Home loads for later
        openAndReturn(home)
        assertEquals(loaded, interstitials())
        openAndReturn(home)
        assertEquals(loaded + 1, interstitials())
    }

    @Test
    fun aPremiumWallpaperAsksARewardedAdOfNonProUsersOnlyAndProUsersSeeNoInterstitial() {
        // Opening premium wallpaper 4 as a non-Pro user asks for a rewarded ad, which logs no
        // fill.
        details(4)
        assertEquals(listOf("Rewarded: no fill"), logs("AdHelper", "Rewarded"))

        // With the lifetime flag set, a details visit still moves adPosition from 2 to 3. Yet no
        // second rewarded request is logged and no interstitial is loaded.
        prefs.edit().putBoolean("lifetime", true).putInt("adPosition", 2).commit()
        openAndReturn(home())
        assertEquals(3, prefs.getInt("adPosition", 0))
        assertEquals(1, logs("AdHelper", "Rewarded").size)
        assertEquals(0, interstitials())
    }

    @Test
    fun theProScreenBuysTheChosenPlanAndRunsItsSlideshow() {
        val pro = open(ProActivity::class.java)
        assertEquals("Unlock Premium Wallpapers", pro.binding.slideText.text.toString())
        // Each purchase click logs under iabv3 that the client is not connected, naming the
        // product and its type. With no plan tapped, lifetime is bought.
        pro.binding.purchaseButton.performClick()
        pro.binding.monthlyPlan.performClick()
        // The plans act as a single choice: tapping monthly unchecks the other two.
        assertEquals(listOf(false, true, false), listOf(pro.binding.lifetimePlan, pro.binding.monthlyPlan, pro.binding.yearlyPlan).map { it.isChecked })
        pro.binding.purchaseButton.performClick()
        pro.binding.yearlyPlan.performClick()
        pro.binding.purchaseButton.performClick()
        // Each message is cut between ": " and " can't", leaving "id (type)".
        assertEquals(listOf("lifetime (inapp)", "monthly (subs)", "yearly (subs)"),
            logs("iabv3", "not connected").map { it.substringAfter(": ").substringBefore(" can't") })
    }

    @Test
    fun thePremiumSheetUpgradeOpensTheProScreen() {
        val home = home()
        // The upgrade button opens ProActivity and dismisses the sheet, so nothing tagged DSA
        // remains.
        premiumSheet(home).requireView().findViewById<View>(R.id.upgradeButton).performClick()
        settle()
        assertEquals(ProActivity::class.java.name, shadowOf(home).nextStartedActivity.component!!.className)
        assertEquals(null, sheet(home.supportFragmentManager, "DSA"))
    }

    @Test
    fun aRewardedAdWatchedFromThePremiumSheetOpensTheWallpaper() {
        val home = home()
        val sheet = premiumSheet(home)
        sheet.requireView().findViewById<View>(R.id.watchAdButton).performClick()
        settle()
        assertEquals(View.VISIBLE, sheet.requireView().findViewById<View>(R.id.progress).visibility)
        // generateSequence drains the queued launches until nextStartedActivityForResult gives
        // null, so none of them may carry a wallpaper before the reward.
        assertTrue(generateSequence { shadowOf(home).nextStartedActivityForResult }.none { it.intent.hasExtra("WALLPAPER") })

        // The rewarded listener is read from IronSource's static field by reflection and told the
        // ad was rewarded.
        val rewarded = IronSource::class.java.getDeclaredField("rewardedListener").apply { isAccessible = true }
        (rewarded.get(null) as LevelPlayRewardedVideoListener).onAdRewarded(AdInfo("rewarded_video"))
        settle()
        // After the reward, a details launch for the premium wallpaper is queued and the sheet is
        // gone.
        val opened = shadowOf(home).nextStartedActivityForResult.intent.getParcelableExtra<Wallpaper>("WALLPAPER")!!
        assertTrue(opened.isPremium)
        assertEquals(null, sheet(home.supportFragmentManager, "DSA"))
    }
}
