/*
 * Runs DispatchTask in two kinds: 8 runs a Callable into a TaskCompletionSource, and 6 applies a
 * DurationSource seek map to a StreamPeriod. The last test drives the library's SerialExecutor
 * directly. The seek-map test records every duration callback so the listener's arguments can be
 * compared with the period's resulting fields.
 */
package app.task

import androidx.appcompat.app.SerialExecutor
import app.seek.DurationSource
import app.source.DurationListener
import app.source.StreamPeriod
import com.google.android.gms.tasks.TaskCompletionSource
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.IOException
import java.util.concurrent.Callable

/** DispatchTask's library kinds: a callable run into a task (8), a stream's seek map (6), a serial executor's step (16). */
@RunWith(RobolectricTestRunner::class)
class DispatchTaskTest {
    @Test
    fun callableCompletesTheTaskWithItsValueOrItsException() {
        val ok = TaskCompletionSource<Any?>()
        // The callable's return value becomes the task's result.
        DispatchTask(8, Callable { 7 }, ok).run()
        assertEquals(7, ok.task.result)

        val failed = TaskCompletionSource<Any?>()
        val error = IOException("io")
        // A thrown exception is set on the task instead of escaping run.
        DispatchTask(8, Callable { throw error }, failed).run()
        assertEquals(error, failed.task.exception)
    }

    @Test
    fun seekMapMakesAStreamLiveOnlyWithoutAKnownLengthOrDuration() {
        val heard = mutableListOf<String>()
        val listener = object : DurationListener {
            override fun onDurationChanged(durationUs: Long, seekable: Boolean, live: Boolean) { heard += "$durationUs/$seekable/$live" }
        }
        fun source(durationUs: Long, seekable: Boolean) = object : DurationSource {
            override fun getDurationUs() = durationUs
            override fun isSeekable() = seekable
        }
        // unset is the duration value used here for an unknown duration.
        val unset = -9223372036854775807L
        fun seek(period: StreamPeriod, source: DurationSource) = period.also { DispatchTask(6, it, source).run() }

        // A seekable source with a known duration gives mode 1, not live, and a prepared period.
        val plain = seek(StreamPeriod(listener), source(5_000_000, true))
        assertEquals(listOf(1, false, true, true), listOf(plain.mode, plain.live, plain.durationSource!!.isSeekable(), plain.prepared))
        // With ICY headers, the period keeps an unseekable source of unset duration. The listener
        // still hears 5000000 and seekable.
        val icy = seek(StreamPeriod(listener).apply { icyHeaders = "icy" }, source(5_000_000, true))
        assertEquals(listOf(1, false, false, unset), listOf(icy.mode, icy.live, icy.durationSource!!.isSeekable(), icy.durationSource!!.getDurationUs()))
        // An unknown duration with no known length makes the stream live, in mode 7.
        val live = seek(StreamPeriod(listener), source(unset, false))
        assertEquals(listOf(7, true), listOf(live.mode, live.live))
        // A known length keeps the stream non-live despite the unset duration.
        val known = seek(StreamPeriod(listener).apply { hasKnownLength = true }, source(unset, false))
        assertEquals(listOf(1, false), listOf(known.mode, known.live))
        // Entries follow call order. Each holds the source's own duration and seekability plus the
        // live flag that was chosen.
        assertEquals(listOf("5000000/true/false", "5000000/true/false", "$unset/false/true", "$unset/false/false"), heard)
    }

    @Test
    fun serialExecutorGoesOnToTheNextTaskWhenOneThrows() {
        val pending = ArrayDeque<Runnable>()
        // The wrapped executor only queues work, so the test decides when each step runs.
        val serial = SerialExecutor { pending.add(it) }
        val ran = mutableListOf<String>()
        serial.execute { ran += "1"; throw IllegalStateException("boom") }
        serial.execute { ran += "2" }
        // The second task waits behind the first, so only one runnable is queued.
        assertEquals(1, pending.size)

        // The first task's exception reaches the caller of run, yet the next task has still been
        // queued.
        val thrown = runCatching { pending.removeFirst().run() }.exceptionOrNull()
        assertEquals("boom", thrown?.message)
        pending.removeFirst().run()
        assertEquals(listOf("1", "2"), ran)
        // Once the second task has run, nothing more is scheduled.
        assertTrue(pending.isEmpty())
    }
}
