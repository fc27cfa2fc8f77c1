/*
 * Tests VungleNativeAd through its load, view, callbacks and disposal, and tests
 * VungleNativeRenderer, which registers a NativeAdView's parts with the SDK's ad. BaseAd.fills
 * decides whether a load is served. idle(10) lets the load's posted work run and moves the clock
 * on by 10 ms. Registration is read from sdkAd.registered as the list of views passed, and
 * destroy() clears both it and the renderer's ad.
 */
package com.velvovik.adapters.vungle

import J6.f_2
import android.widget.FrameLayout
import android.widget.ImageView
import com.velvovik.MediationTest
import com.velvovik.sdk.nativead.NativeAdView
import com.vungle.ads.BaseAd
import com.vungle.ads.NativeAd
import com.vungle.ads.VungleError
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test

/** The Vungle native ad of a won bid and the renderer that hands its view to the SDK. */
class VungleNativeAdTest : MediationTest() {
    @Test
    fun aNativeAdLoadsBuildsItsViewAndDisposes() {
        val noFill = VungleNativeAd("NAT", "MARKUP").apply { requestAd() }
        idle()
        assertEquals("No ad served for NAT/3", "${noFill.errorMessage}/${noFill.errorCode}")
        assertFalse(noFill.isAdCached())

        BaseAd.fills = true
        val ad = VungleNativeAd("NAT", "MARKUP").apply { requestAd() }
        idle(10)
        assertTrue(ad.isAdCached())
        val view = ad.getView() as NativeAdView
        // Only the media view's child is clickable.
        assertEquals(listOf(view.mediaView.getChildAt(0)), view.clickableViews)
        // The view holds a reference back to the ad that built it.
        assertSame(ad, view.pendingAd!!.get())

        ad.onAdImpression(NativeAd(app, "NAT"))
        ad.onAdClicked(NativeAd(app, "NAT"))
        assertEquals(listOf("Impression [NAT]", "Clicked [NAT]"), logs("CAS.AI").filter { it.endsWith("[NAT]") })

        ad.disposeAd()
        // A late load callback after disposal neither caches the ad again nor brings back its
        // view.
        ad.onAdLoaded(NativeAd(app, "NAT"))
        idle(10)
        assertFalse(ad.isAdCached())
        assertNull(ad.getView())
        ad.onAdFailedToPlay(NativeAd(app, "NAT"), VungleError(20, "play failed"))
        // The play failure's message is kept, but code 20 is not: the ad's code becomes 0.
        assertEquals("play failed/0", "${ad.errorMessage}/${ad.errorCode}")
    }

    @Test
    fun theRendererRegistersThePlayableAdsViews() {
        val renderer = VungleNativeRenderer()
        assertEquals(listOf(60, 60), renderer.createIconView(app).layoutParams.let { listOf(it.width, it.height) })
        assertTrue(renderer.createMediaView(app) is f_2)
        assertThrows(UnsupportedOperationException::class.java) { renderer.renderNativeAd(NativeAdView(app)) }
        val sdkAd = NativeAd(app, "NAT")
        renderer.ad = sdkAd
        assertThrows(IllegalStateException::class.java) { renderer.renderNativeAd(NativeAdView(app)) }

        BaseAd.fills = true
        val bare = NativeAdView(app)
        renderer.renderNativeAd(bare)
        // A bare view gets a media child created for it, which becomes its one clickable view; the
        // icon slot is registered as null.
        assertEquals(listOf(bare, bare.clickableViews.single(), null), sdkAd.registered)
        assertTrue(bare.clickableViews.single() is f_2)

        val full = NativeAdView(app).apply {
            mediaView = FrameLayout(app).apply { addView(f_2(app)) }
            adChoicesView = FrameLayout(app).apply { addView(renderer.createIconView(app)) }
            iconView = ImageView(app)
        }
        renderer.renderNativeAd(full)
        // A full view registers its ad choices child, its media child and its icon view, in that
        // order.
        assertEquals(listOf(full.adChoicesView.getChildAt(0), full.mediaView.getChildAt(0), full.iconView), sdkAd.registered)

        renderer.destroy()
        assertNull(sdkAd.registered)
        assertNull(renderer.ad)
    }
}
