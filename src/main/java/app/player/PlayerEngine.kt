package app.player

import analytics.AnalyticsEvent
import android.view.Surface
import app.source.MediaId
import app.video.FrameSize
import app.video.FrameSizeListener
import java.util.concurrent.CopyOnWriteArrayList
import util.ListenerEvent

/** One player, as its views and renderers know it. */
class PlayerHolder(val engine: PlayerEngine)

/** A player's state: video size and format, output surface, its listeners and its analytics. */
class PlayerEngine(val analytics: AnalyticsDispatcher) {
    var frameSize: FrameSize? = null
    var trackFormat: TrackFormat? = null
    var surface: Surface? = null
    val listeners = EventListeners()

    fun attachSurface(surface: Surface) {
        this.surface = surface
    }
}

/** Player listeners; each event is handed to every one of them. */
class EventListeners {
    val listeners = CopyOnWriteArrayList<Any>()

    fun sendEvent(eventFlag: Int, event: ListenerEvent) {
        for (listener in listeners) event.invoke(listener)
    }
}

/** The video size changed (event 25). */
class FrameSizeEvent(val size: FrameSize) : ListenerEvent {
    override fun invoke(listener: Any?) {
        if (listener is FrameSizeListener) listener.onFrameSizeChanged(size)
    }
}

/** An event that carries nothing the analytics listeners read (e.g. 27, input format changed). */
class SimpleEvent(val id: Int) : ListenerEvent {
    override fun invoke(listener: Any?) {
    }
}

/** Sends analytics events, with the event time of the playing media, to its listeners. */
class AnalyticsDispatcher {
    val tracker = PeriodTracker()
    val listeners = CopyOnWriteArrayList<Any>()

    fun eventInfoFor(mediaId: MediaId?): AnalyticsEvent = AnalyticsEvent()

    fun currentEventInfo(): AnalyticsEvent = eventInfoFor(tracker.current)

    fun dispatch(eventInfo: AnalyticsEvent, eventFlag: Int, event: ListenerEvent) {
        for (listener in listeners) event.invoke(listener)
    }
}

/** The media period that is playing, null when none is. */
class PeriodTracker {
    var current: MediaId? = null
}
