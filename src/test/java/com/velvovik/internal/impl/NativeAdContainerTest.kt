/*
 * Checks that NativeAdView's inner FrameLayout receives every child added to the view and survives
 * a wrapper being put around it or removed. A second test checks a Vungle native ad's impression
 * timing. A visible and an invisible ad view are attached, and the clock is stepped to either side
 * of the two-second mark.
 */
package com.velvovik.internal.impl

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.velvovik.MediationTest
import com.velvovik.adapters.vungle.VungleNativeAd
import com.velvovik.sdk.nativead.NativeAdView
import com.vungle.ads.BaseAd
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric

/** The native ad view's layout, and the impression check two seconds after it is attached. */
class NativeAdContainerTest : MediationTest() {
    private fun children(group: ViewGroup) = (0 until group.childCount).map { group.getChildAt(it) }

    @Test
    fun viewsGoIntoTheInnerContainerWhichAWrapperMayHold() {
        val view = NativeAdView(app)
        val container = view.getChildAt(0) as FrameLayout
        val text = TextView(app)
        val image = ImageView(app)
        view.addView(text)
        // The index applies inside the container, so the image lands before the text.
        view.addView(image, 0)
        assertEquals(listOf(container), children(view))
        assertEquals(listOf(image, text), children(container))
        view.removeView(text)
        assertEquals(listOf(image), children(container))

        val wrapper = FrameLayout(app)
        view.wrapWith(wrapper)
        assertEquals(listOf(wrapper), children(view))
        assertEquals(listOf(container), children(wrapper))
        // removeAllViews drops the wrapper, puts the container back directly under the view and
        // empties the container.
        view.removeAllViews()
        assertEquals(listOf(container), children(view))
        assertEquals(0, container.childCount)

        view.wrapWith(FrameLayout(app))
        // Removing the container while it is wrapped leaves the view with no child at all. The
        // removeAllViews that follows restores the container.
        view.removeView(container)
        assertEquals(0, view.childCount)
        view.removeAllViews()
        assertEquals(listOf(container), children(view))

        view.layoutParams = ViewGroup.LayoutParams(WRAP_CONTENT, 300)
        assertEquals(WRAP_CONTENT, view.layoutParams.width)
        // The WRAP_CONTENT width is kept, but exactly one warning is logged for it.
        assertTrue(logs("CAS.AI").single().startsWith("Native View does not support LayoutParams.WRAP_CONTENT"))
    }

    @Test
    fun aNativeAdsViewCountsItsImpressionWhenShownTwoSecondsAfterAttach() {
        // Makes the stubbed SDK fill, so each requestAd yields a view to attach.
        BaseAd.fills = true
        val frame = FrameLayout(app)
        Robolectric.buildActivity(Activity::class.java).setup().get().setContentView(frame)
        val impressions = { logs("CAS.AI").count { it.startsWith("Impression") } }
        val ads = listOf(View.VISIBLE, View.INVISIBLE).map { visibility ->
            VungleNativeAd("NAT", "MARKUP").apply { requestAd() }.also {
                idle(10)
                frame.addView(it.getView()!!.apply { this.visibility = visibility }, ViewGroup.LayoutParams(300, 250))
            }
        }
        // The views were attached at about 10 and 20 ms, so near 1920 ms neither has reached two
        // seconds. The next 200 ms takes both past it.
        idle(1900)
        assertEquals(0, impressions())
        idle(200)
        assertEquals(1, impressions())
        // Only the visible view counted an impression and cleared its pendingAd. The invisible one
        // still holds its ad.
        assertNull((ads[0].getView() as NativeAdView).pendingAd)
        assertNotNull((ads[1].getView() as NativeAdView).pendingAd)
    }
}
