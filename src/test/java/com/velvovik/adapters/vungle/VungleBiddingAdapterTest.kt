/*
 * Tests VungleBiddingAdapter: the order of the checks that stop a bid, which placement type each
 * format accepts, the JSON body sent for each format, and the ad that createAd builds from a won
 * bid. Placements are registered by id in g_2.placements, which MediationTest clears after each
 * test. A bid runs synchronously and is read as "message/code", and "No bid/3" means every check
 * passed. Sent bodies are recorded only once BiddingAdapter.sent is a list.
 */
package com.velvovik.adapters.vungle

import android.content.Context
import android.net.ConnectivityManager
import com.velvovik.MediationTest
import com.velvovik.internal.bidding.BiddingRequest
import com.velvovik.mediation.AdapterInfo
import com.velvovik.mediation.bidding.BiddingAdapter
import com.vungle.ads.BaseAd
import com.vungle.ads.VungleAds
import com.vungle.ads.internal.g_2
import com.vungle.ads.internal.model.Placement
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf

/** The Vungle bid request: why it fails, the body it sends per format, and the ad of a won bid. */
class VungleBiddingAdapterTest : MediationTest() {
    private fun adapter(format: Int, placement: String = "INT", publisher: String = "pub-1", endpoint: String = "bid.example/rtb") =
        VungleBiddingAdapter(format, AdapterInfo(), placement, "app-1", publisher, endpoint)

    /**
     * Runs one bid and returns its error as "message/code".
     */
    private fun bid(format: Int, placement: String = "INT", publisher: String = "pub-1", endpoint: String = "bid.example/rtb") =
        adapter(format, placement, publisher, endpoint).apply { requestBid(BiddingRequest(app)) }.let { "${it.errorMessage}/${it.errorCode}" }

    /**
     * The third argument marks a placement as bidding; NOBID alone is not bidding.
     */
    private fun placements() = listOf(
        Placement("BAN", "banner", true), Placement("MREC", "mrec", true), Placement("NAT", "native", true),
        Placement("INT", "interstitial", true), Placement("REW", "rewarded", true), Placement("NOBID", "interstitial", false)
    ).forEach { g_2.placements[it.id] = it }

    @Test
    fun aBidFailsForTheFirstReasonThatHoldsInTurn() {
        placements()
        val manager = app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // The real network info is kept so it can be put back after the no-connection check.
        @Suppress("DEPRECATION") val connected = manager.activeNetworkInfo
        shadowOf(manager).setActiveNetworkInfo(null)
        VungleAds.initialized = false
        VungleAds.token = "short-tok"
        // With both endpoint and publisher empty, the endpoint is reported first.
        assertEquals("Endpoint is not configured properly/6", bid(2, "REW", "", ""))
        assertEquals("PublisherId is not configured properly/6", bid(2, "REW", ""))
        assertEquals("Not connection/2", bid(2, "REW"))
        shadowOf(manager).setActiveNetworkInfo(connected)
        assertEquals("Not initialized/7", bid(2, "REW"))
        VungleAds.initialized = true
        // Format 2 with a rewarded placement fails the format check, while its default placement
        // "INT" passes.
        assertEquals("Invalid placement format/6", bid(2, "REW"))
        assertEquals("Placement is not bidding/6", bid(2, "NOBID"))
        assertEquals("Bid token is empty/2", bid(2))
        VungleAds.token = null
        assertEquals("Bid token is empty/2", bid(2))
        VungleAds.token = "0123456789"
        assertEquals("No bid/3", bid(2))
    }

    @Test
    fun eachFormatNeedsAPlacementOfItsType() {
        placements()
        val fits = { format: Int, placement: String -> bid(format, placement) == "No bid/3" }
        // Without a banner size, format 1 takes the mrec placement and not the banner one; with
        // "320x50" set, the two swap.
        assertTrue(fits(1, "MREC"))
        assertFalse(fits(1, "BAN"))
        o2.BannerAdSize.size = "320x50"
        assertTrue(fits(1, "BAN"))
        assertFalse(fits(1, "MREC"))
        assertTrue(fits(9, "NAT"))
        assertFalse(fits(9, "BAN"))
        assertTrue(fits(4, "REW"))
        assertFalse(fits(4, "INT"))
        assertFalse(fits(16, "INT"))
        // An id with no registered placement is not rejected by the format check.
        assertTrue(fits(2, "UNKNOWN"))
    }

    @Test
    fun theBodyAsksForEachFormatsMedia() {
        // A non-null list makes the adapter record each (url, body) it sends.
        BiddingAdapter.sent = mutableListOf()
        fun imp(format: Int): JSONObject {
            bid(format)
            val (url, body) = BiddingAdapter.sent!!.last()
            assertTrue(url.endsWith("bid.example/rtb"))
            val root = JSONObject(body)
            assertEquals("pub-1", root.getJSONObject("app").getJSONObject("publisher").getString("id"))
            assertEquals(app.packageName, root.getJSONObject("app").getString("bundle"))
            // 1233 is the 411dp screen width at xxhdpi's density of 3, from MediationTest's
            // qualifiers.
            assertEquals(1233, root.getJSONObject("device").getInt("w"))
            return root.getJSONArray("imp").getJSONObject(0).also {
                assertEquals("INT", it.getString("tagid"))
                assertEquals(VungleAds.token, it.getJSONObject("ext").getJSONObject("vungle").getString("bid_token"))
            }
        }
        val banner = imp(1)
        // Format 1 asks for both banner and video, each as an empty object.
        assertEquals(listOf(0, 0), listOf(banner.getJSONObject("banner").length(), banner.getJSONObject("video").length()))
        for (format in listOf(9, 8)) {
            val native = imp(format).getJSONObject("native")
            val request = JSONObject(native.getString("request")).getJSONObject("native")
            // Formats 9 and 8 both send native version 1.2, with the inner request as a JSON
            // string that holds 11 assets.
            assertEquals(listOf("1.2", "1.2", 11), listOf(native.getString("ver"), request.getString("ver"), request.getJSONArray("assets").length()))
        }
        for (format in listOf(2, 4)) {
            val imp = imp(format)
            assertFalse(imp.has("banner") || imp.has("native"))
            // Formats 2 and 4 ask only for video at the full screen size: 411 by 891 dp, times 3.
            assertEquals(listOf(1233, 2673), imp.getJSONObject("video").let { listOf(it.getInt("w"), it.getInt("h")) })
        }
    }

    @Test
    fun createAdMakesTheAdOfTheWonBidsFormat() {
        // Without a bid response, createAd throws NullPointerException.
        assertThrows(NullPointerException::class.java) { adapter(2).createAd() }
        fun ad(format: Int) = adapter(format, "PLC").apply { bidResponse = "MARKUP" }.createAd()
        assertEquals(listOf(BidInterstitialAd::class.java, VungleRewardedAd::class.java, VungleBannerAd::class.java, VungleNativeAd::class.java),
            listOf(2, 4, 1, 9).map { ad(it).javaClass })
        // Format 8 has no branch in createAd.
        assertThrows(NoWhenBranchMatchedException::class.java) { ad(8) }

        // BaseAd.fills stays false until set, so this load is not served; after it is set, the
        // next load fills and is cached.
        val noFill = ad(2).apply { requestAd() }
        idle()
        BaseAd.fills = true
        val filled = ad(4).apply { requestAd() }
        idle()
        assertEquals(listOf("No ad served for PLC/3", "null/-1"), listOf(noFill, filled).map { "${it.errorMessage}/${it.errorCode}" })
        assertEquals(listOf(false, true), listOf(noFill, filled).map { it.isAdCached() })
    }
}
