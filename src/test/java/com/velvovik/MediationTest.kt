package com.velvovik

import android.content.Context
import android.os.Looper
import com.velvovik.internal.services.ServiceLocator
import com.velvovik.mediation.bidding.BiddingAdapter
import com.vungle.ads.BaseAd
import com.vungle.ads.VungleAds
import com.vungle.ads.internal.g_2
import org.junit.After
import org.junit.Before
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLog
import java.time.Duration

/** Runs the mediation code on the stand-ins in the context the SDK sets; puts back what a test set. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
abstract class MediationTest {
    protected val app: Context = RuntimeEnvironment.getApplication()
    private val token = VungleAds.token

    @Before
    fun context() {
        ServiceLocator.setContextService(ServiceLocator.createContextService(app))
        ServiceLocator.isDebugMode = true
    }

    @After
    fun standIns() {
        VungleAds.initialized = true
        VungleAds.token = token
        BaseAd.fills = false
        g_2.placements.clear()
        BiddingAdapter.sent = null
        o2.BannerAdSize.size = null
        ServiceLocator.isDebugMode = false
        ServiceLocator.testMode = false
        ServiceLocator.managedAssets.clear()
    }

    /** Lets the worker thread and the main thread run what was posted, then moves the clock on by ms. */
    protected fun idle(ms: Long = 0) {
        val main = shadowOf(Looper.getMainLooper())
        repeat(3) { main.idle(); Thread.sleep(20) }
        if (ms > 0) main.idleFor(Duration.ofMillis(ms))
        repeat(3) { main.idle(); Thread.sleep(20) }
    }

    /** The messages logged under tag in this test. */
    protected fun logs(tag: String) = ShadowLog.getLogsForTag(tag).map { it.msg }
}
