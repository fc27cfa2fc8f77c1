/*
 * Runs a deferred callback chosen by an integer kind, on a target and payload fixed at
 * construction. Each task keeps only these three values. The run method picks a branch by kind and
 * casts target and payload to the types that branch expects. It then calls billing, list, font,
 * media, job-scheduler, ad-SDK or MRAID routines. Several branches change objects reached through
 * the target, such as a player engine, a surface renderer or a request queue. Only the last MRAID
 * branch also advances a queue for the next request.
 */
package app.task

import android.app.job.JobParameters
import android.content.Intent
import android.graphics.Rect
import android.graphics.SurfaceTexture
import android.graphics.Typeface
import android.os.Message
import android.view.MotionEvent
import android.view.Surface
import android.webkit.WebView
import android.widget.Toast
import androidx.media3.exoplayer.DecoderCounters as DecoderStats
import java.util.concurrent.Callable
import app.events.IntentHandler
import androidx.core.content.res.ResourcesCompat
import app.lists.ItemsPresenter
import app.lists.ListUpdate
import adlog.AdLog as AdLogger
import app.messaging.TextHandler
import app.player.FrameSizeEvent
import app.player.PlayerHolder
import app.player.SimpleEvent
import app.player.TaskDispatcher
import app.player.TrackFormat
import app.render.SurfaceRenderer
import app.reporting.ParamsReporter
import app.seek.DurationSource
import app.seek.FixedDurationSource
import app.source.MediaId
import app.source.StreamPeriod
import app.state.StateListener
import app.renritec.bridge.TaggedHolder
import billing.SkuDetailsListener
import com.renritec.wallpapers.main.BaseActivity
import app.util.StateProvider
import app.video.FrameSize
import app.video.VideoEventRelay
import com.applovin.adview.AppLovinFullscreenActivity
import com.applovin.impl.sdk.nativeAd.AppLovinNativeAdImpl
import com.applovin.mediation.adapters.AppLovinAdapterAdViewListener
import com.applovin.sdk.AppLovinAd
import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.gson.Gson
import com.ironsource.mediationsdk.ads.nativead.LevelPlayNativeAd
import com.ironsource.mediationsdk.logger.IronSourceError
import com.renritec.wallpapers.data.models.User
import com.yandex.mobile.ads.common.AdRequestConfiguration
import com.yandex.mobile.ads.interstitial.InterstitialAdLoader
import com.yandex.mobile.ads.rewarded.RewardedAdLoader
import java.util.LinkedList
import java.util.concurrent.CopyOnWriteArrayList

// Runs one of several deferred callbacks, chosen by kind, on target with payload.
class DispatchTask : Runnable {
    /**
     * Picks the branch in run. Kinds 0 to 28 have their own case, and every other value, negatives
     * included, falls to the final branch.
     */
    val kind: Int
    /**
     * Target and payload are stored untyped and cast only inside run, so a kind paired with
     * objects of other types fails with ClassCastException when the task runs, not when it is
     * built.
     */
    val target: Any?
    val payload: Any?

    constructor(kind: Int, target: Any?, payload: Any?) {
        this.kind = kind
        this.target = target
        this.payload = payload
    }

    constructor(kind: Int, target: Any?, payload: Any?, unusedPayload: Any?) {
        this.kind = kind
        this.target = target
        this.payload = payload
    }

    /**
     * Erasure keeps the generic casts (ArrayList<*>, HashMap<String, String>,
     * TaskCompletionSource<Any?>) from being checked at runtime, which is what the suppression
     * covers.
     */
    @Suppress("UNCHECKED_CAST")
    override fun run() {
        when (kind) {
            0 -> (target as SkuDetailsListener).onSkuDetails(payload as ArrayList<*>)

            1 -> {
                val activity = target as BaseActivity
                val productId = payload as String
                // The product id is saved as a true flag for every product, not only the two
                // checked below.
                activity.preference.putBoolean(productId, true)
                // Lifetime and premium purchases also upgrade the stored user.
                if (productId == "lifetime" || productId == "premium") {
                    // Mode 0 is Context.MODE_PRIVATE. Because the default is the JSON of a fresh
                    // User, json is non-null and the upgrade starts from a blank user when none is
                    // stored.
                    val sharedPreferences = activity.getSharedPreferences("PREF_RENRITEC", 0)
                    val user = User()
                    val json = sharedPreferences.getString("user", Gson().toJson(user))
                    val storedUser = User.convertJsonToUser(json!!)
                    storedUser.isUpgraded = true
                    android.support.v4.media.session.RequestHelper.updateUser(storedUser, TaggedHolder(activity, 8))
                }
                // The toast appears for every product id, with duration 0, the short length.
                Toast.makeText(activity, "Congratulations! You are now upgraded \ud83c\udf89", 0).show()
            }

            2 -> (target as ParamsReporter).report(payload as HashMap<String, String>)

            3 -> {
                // The items are read from the update's source when the task executes, so the
                // presenter gets the list as it stands then.
                val items = (target as ListUpdate).source.items
                (payload as ItemsPresenter).applyItems(items)
            }

            4 -> (target as TextHandler).handle(payload as String?)

            5 -> (target as ResourcesCompat.FontCallback).onFontRetrieved(payload as Typeface)

            6 -> {
                val period = target as StreamPeriod
                val icyHeaders = period.icyHeaders
                val source = payload as DurationSource
                // When icyHeaders is present, the stored source is replaced by a fixed one built
                // with -9223372036854775807L (Long.MIN_VALUE + 1). durationUs and seekability
                // below are still read from the payload source.
                period.durationSource =
                    if (icyHeaders == null) source else FixedDurationSource(-9223372036854775807L)
                period.durationUs = source.getDurationUs()
                // Without a known length and duration the stream is treated as live.
                val unbounded = !period.hasKnownLength && source.getDurationUs() == -9223372036854775807L
                period.live = unbounded
                // Example: hasKnownLength false and a source duration of -9223372036854775807L
                // give live true and mode 7. A known length or any other duration gives live false
                // and mode 1.
                period.mode = if (unbounded) 7 else 1
                // The listener hears the new duration before preparation is tried, and tryPrepare
                // is called only while prepared is false.
                period.listener.onDurationChanged(period.durationUs, source.isSeekable(), period.live)
                if (!period.prepared) {
                    period.tryPrepare()
                }
            }

            7 -> (target as IntentHandler).handle(payload as Intent)

            8 -> {
                val completion = payload as TaskCompletionSource<Any?>
                val source = target as Callable<*>
                // Only Exception is caught. An Error thrown by call() leaves run with the
                // completion source neither given a result nor an exception.
                try {
                    completion.setResult(source.call())
                } catch (e: Exception) {
                    completion.setException(e)
                }
            }

            9 -> {
                // State is read from the provider at run time, not when the task is created.
                val state = (target as StateProvider).currentState()
                (payload as StateListener).onState(state)
            }

            // Cases 10, 15 and 18 to 24 forward target and payload to static helpers. The nullable
            // casts let a null target or payload through to them.
            10 -> com.ironsource.adapters.yandex.interstitial.b_2.c(
                target as InterstitialAdLoader?,
                payload as AdRequestConfiguration?
            )

            // Passing false to jobFinished tells the scheduler the job needs no rescheduling.
            11 -> (target as JobInfoSchedulerService).jobFinished(
                payload as JobParameters,
                false
            )

            12 -> {
                val relay = target as VideoEventRelay
                // Cases 12 to 14 reach the engine through relay.holder.engine, so each acts on
                // whatever engine the holder has when the task runs.
                val engine = relay.holder.engine
                val size = payload as FrameSize
                // The size is stored on the engine before event 25 carrying it is sent.
                engine.frameSize = size
                engine.listeners.sendEvent(25, FrameSizeEvent(size))
            }

            13 -> {
                val relay = target as VideoEventRelay
                val stats = payload as DecoderStats
                synchronized(stats) {}
                val engine = relay.holder.engine
                val analytics = engine.analytics
                // With no playing period the tracker's current value is null.
                val eventInfo = analytics.eventInfoFor(analytics.tracker.current as MediaId?)
                // The stats are dispatched under code 1020, and only afterwards is the engine's
                // track format cleared. Case 14 is the branch that sets it again.
                analytics.dispatch(eventInfo, 1020, TaskDispatcher(eventInfo, stats, 3))
                engine.trackFormat = null
            }

            14 -> {
                val relay = target as VideoEventRelay
                val format = payload as TrackFormat
                val engine = relay.holder.engine
                // The format is stored before event 1017 is dispatched for the current event info.
                engine.trackFormat = format
                val analytics = engine.analytics
                analytics.dispatch(analytics.currentEventInfo(), 1017, SimpleEvent(27))
            }

            15 -> com.ironsource.adapters.yandex.rewardedvideo.b_2.c(
                target as RewardedAdLoader?,
                payload as AdRequestConfiguration?
            )

            16 -> {
                val task = payload as Runnable
                val executor = target as androidx.appcompat.app.SerialExecutor
                // executor.scheduleNext() runs even when the task throws, and the exception still
                // leaves run afterwards.
                try {
                    task.run()
                } finally {
                    executor.scheduleNext()
                }
            }

            17 -> {
                val renderer = target as SurfaceRenderer
                val oldTexture = renderer.surfaceTexture
                val oldSurface = renderer.surface
                val texture = payload as SurfaceTexture
                // A new Surface wraps the payload texture, and the renderer keeps both as its
                // current pair.
                val surface = Surface(texture)
                renderer.surfaceTexture = texture
                renderer.surface = surface
                // Iterating a CopyOnWriteArrayList walks a snapshot, so holders added during this
                // loop are not given the new surface in this pass.
                for (holder in renderer.listeners as CopyOnWriteArrayList<PlayerHolder>) {
                    holder.engine.attachSurface(surface)
                }
                // The previous texture and surface are released only after every listed engine has
                // been handed the new surface.
                if (oldTexture != null) {
                    oldTexture.release()
                }
                if (oldSurface != null) {
                    oldSurface.release()
                }
            }

            18 -> LevelPlayNativeAd.e(target as LevelPlayNativeAd?, payload as IronSourceError?)

            19 -> AppLovinFullscreenActivity.b(target as AppLovinFullscreenActivity?, payload as Long?)

            20 -> com.applovin.impl.adview.a_2.o(target as com.applovin.impl.adview.a_2?, payload as AppLovinAd?)

            21 -> com.applovin.impl.adview.a_2.a(target as com.applovin.impl.adview.a_2?, payload as MotionEvent?)

            22 -> com.applovin.impl.adview.a_2.t(target as com.applovin.impl.adview.a_2?, payload as WebView?)

            23 -> com.applovin.impl.sdk.nativeAd.b_2.e(
                target as com.applovin.impl.sdk.nativeAd.b_2?,
                payload as AppLovinNativeAdImpl?
            )

            24 -> AppLovinAdapterAdViewListener.a(target as AppLovinAdapterAdViewListener?, payload as AppLovinAd?)

            25 -> {
                val nativeAd = target as NativeAd
                val adapter = payload as com.velvovik.adapters.admob.h_2
                // The adapter becomes the paid-event listener and receives the response id before
                // any content is built. A null responseInfo gives a null identifier.
                nativeAd.setOnPaidEventListener(adapter)
                val responseInfo = nativeAd.responseInfo
                val responseId = responseInfo?.responseId
                val agent = adapter.f
                agent.setCreativeIdentifier(responseId)
                val content = com.velvovik.adapters.admob.g_2()
                content.q = nativeAd
                content.a = nativeAd.headline
                content.b = nativeAd.body
                content.c = nativeAd.callToAction
                content.d = nativeAd.icon?.drawable
                content.e = nativeAd.icon?.uri
                content.h = nativeAd.starRating
                content.i_3 = nativeAd.advertiser
                content.j = nativeAd.store
                content.k = nativeAd.price
                content.n = "Ad"
                val mediaContent = nativeAd.mediaContent
                if (mediaContent != null) {
                    // With media content, the aspect ratio, video flag and main image all come
                    // from it, and content.g is not assigned.
                    content.m = mediaContent.aspectRatio
                    content.l = mediaContent.hasVideoContent()
                    content.f = mediaContent.mainImage
                } else {
                    // Without media content, fall back to the first image and its proportions.
                    val image = nativeAd.images.firstOrNull()
                    if (image != null) {
                        content.f = image.drawable
                        content.g = image.uri
                    }
                    val drawable = content.f
                    if (drawable != null) {
                        // Example: a first image whose drawable measures 300 by 150 pixels gives
                        // content.m = 2.0. When content.f is still null, content.m is not assigned
                        // here.
                        content.m = drawable.intrinsicWidth.toFloat() / drawable.intrinsicHeight
                    }
                }
                // content.p is 120 when content.l is true and 0 otherwise, so media content
                // reporting video yields 120.
                content.p = if (content.l) 120 else 0
                // The agent receives the content only after every field above is filled.
                agent.onNativeAdLoaded(content)
            }

            26 -> {
                val message = payload as Message
                val handler = (target as androidx.appcompat.app.ValueHandler).callback
                        as com.velvovik.adapters.exchange.rendering.mraid.handler.a_2
                try {
                    // Bundle.getString returns null when no "value" entry exists, so the string
                    // overload can receive null. Any Exception it throws goes to the overload
                    // taking the exception.
                    handler.a(message.data.getString("value"))
                } catch (e: Exception) {
                    handler.a(e)
                }
            }

            27 -> {
                val creativeView = payload as com.velvovik.adapters.exchange.rendering.video.l_2
                val tracker = target as com.velvovik.adapters.exchange.rendering.video.a_2
                try {
                    // A null player view returns from run at once, leaving tracker.a unchanged.
                    val playerView = creativeView.getVideoPlayerView() ?: return
                    val currentPosition =
                        (playerView as com.velvovik.adapters.exchange.rendering.video.c_2).getCurrentPosition()
                    val vastDuration = tracker.h
                    val videoDuration = tracker.c
                    // Stop playback once the VAST duration has been reached.
                    if (vastDuration != -1L && currentPosition >= vastDuration) {
                        AdLogger.log(
                            3,
                            com.velvovik.adapters.exchange.rendering.video.l_2::class.java.name,
                            "VAST duration reached, video interrupted. VAST duration:" + tracker.h +
                                " ms, Video duration: " + videoDuration + " ms"
                        )
                        playerView.o()
                        playerView.B.v()
                    }
                    // A position of 0 after a positive earlier value makes tracker.a take
                    // tracker.c instead. Example: tracker.a 5000 and position 0 give tracker.a =
                    // tracker.c, while position 3000 gives tracker.a = 3000.
                    if (currentPosition == 0L && tracker.a > 0L) {
                        tracker.a = videoDuration
                        return
                    }
                    tracker.a = currentPosition
                } catch (e: Exception) {
                    com.velvovik.adapters.a_2.r(
                        e,
                        StringBuilder("Getting currentPosition from VideoCreativeView  failed: "),
                        "a"
                    )
                }
            }

            28 -> {
                val controller = target as com.velvovik.adapters.exchange.rendering.views.webview.mraid.d_2
                val context = controller.b
                val tracker = controller.i_3
                // Without a context, tracker.b and tracker.c keep their earlier contents, and
                // setScreenSize below reports those.
                if (context != null) {
                    val displayMetrics = context.resources.displayMetrics
                    val screen = tracker.b as Rect
                    screen.set(0, 0, displayMetrics.widthPixels, displayMetrics.heightPixels)
                    tracker.a(screen, tracker.c as Rect)
                }
                // One array serves every getLocationOnScreen call, so each x and y pair is read
                // before the next call overwrites it.
                val location = IntArray(2)
                val defaultView = controller.f()
                // When controller.f() returns null, tracker.d and tracker.e keep earlier contents,
                // and setMaxSize below reports those.
                if (defaultView != null) {
                    defaultView.getLocationOnScreen(location)
                    val x = location[0]
                    val y = location[1]
                    val maxFrame = tracker.d as Rect
                    maxFrame.set(x, y, defaultView.width + x, defaultView.height + y)
                    tracker.a(maxFrame, tracker.e as Rect)
                }
                val creativeView = controller.c
                creativeView.getLocationOnScreen(location)
                val currentX = location[0]
                val currentY = location[1]
                val currentFrame = tracker.f as Rect
                currentFrame.set(currentX, currentY, creativeView.width + currentX, creativeView.height + currentY)
                val currentPosition = tracker.g as Rect
                tracker.a(currentFrame, currentPosition)
                controller.h.getLocationOnScreen(location)
                val defaultX = location[0]
                val defaultY = location[1]
                val defaultFrame = tracker.h as Rect
                defaultFrame.set(defaultX, defaultY, controller.h.width + defaultX, controller.h.height + defaultY)
                val defaultPosition = tracker.i as Rect
                tracker.a(defaultFrame, defaultPosition)
                val maxSize = tracker.e as Rect
                // tracker.j copies the width and height of tracker.e at the origin. Example: (0,
                // 150, 1080, 2070) yields (0, 0, 1080, 1920).
                tracker.j = Rect(0, 0, maxSize.width(), maxSize.height())
                val bridge = controller.d
                val screenSize = tracker.c as Rect
                // The JavaScript calls go out in a fixed order: screen size, max size, current
                // position, default position, then size change. The size change uses tracker.f,
                // the creative view's frame set above.
                bridge.a("mraid.setScreenSize(" + screenSize.width() + ", " + screenSize.height() + ");")
                bridge.a("mraid.setMaxSize(" + maxSize.width() + ", " + maxSize.height() + ");")
                bridge.a(
                    "mraid.setCurrentPosition(" + currentPosition.left + ", " + currentPosition.top + ", " +
                        currentPosition.width() + ", " + currentPosition.height() + ");"
                )
                bridge.a(
                    "mraid.setDefaultPosition(" + defaultPosition.left + ", " + defaultPosition.top + ", " +
                        defaultPosition.width() + ", " + defaultPosition.height() + ");"
                )
                val sizeFrame = tracker.f as Rect
                bridge.a("mraid.onSizeChange(" + sizeFrame.width() + ", " + sizeFrame.height() + ");")
                // The optional payload Runnable runs after every JavaScript call is issued and
                // before the queue advances.
                val onDone = payload as Runnable?
                if (onDone != null) {
                    onDone.run()
                }
                // Finish this request and start the next queued one, if any.
                val queue = controller.j.d as LinkedList<*>
                // removeFirst throws NoSuchElementException on an empty LinkedList, so this branch
                // expects the finished request still at the head of the queue.
                queue.removeFirst()
                val next = queue.peekFirst() as com.velvovik.adapters.exchange.rendering.views.webview.mraid.i?
                AdLogger.log(3, "h", "Request finished. Queue size: " + queue.size)
                // If another request is waiting, next.e is set to the size of next.a and next.f is
                // posted to next.b. With an empty queue nothing further starts.
                if (next != null) {
                    next.e = next.a.size
                    val pending = next.f
                    next.b.post(pending)
                }
            }

            else -> (target as com.velvovik.adapters.exchange.rendering.views.webview.mraid.d_2).c
                .getGlobalVisibleRect(payload as Rect)
        }
    }
}
