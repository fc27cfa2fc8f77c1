/*
 * Checks TaskDispatcher's adjustTimeUs against FlacStreamMetadata.getSampleNumber for a 44100 Hz
 * stream of 441000 samples, which is ten seconds.
 */
package app.player

import androidx.media3.extractor.FlacStreamMetadata
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** TaskDispatcher's FLAC seek role: a time's sample number, as Media3's FlacStreamMetadata gives it. */
@RunWith(RobolectricTestRunner::class)
class TaskDispatcherTest {
    @Test
    fun sampleNumberIsTheTimeAtTheSampleRateWithinTheStream() {
        val flac = FlacStreamMetadata(4096, 4096, 0, 0, 44100, 2, 16, 441000L, ArrayList(), ArrayList())
        val times = listOf(-5L, 0L, 2_000_000L, 9_999_999L, 10_000_000L, 50_000_000L)
        // -5 clamps to 0, and 2 s gives 2 × 44100 = 88200. Times at or past the 10 s end clamp to
        // the last sample, 440999.
        val samples = times.map { TaskDispatcher(flac, 0).adjustTimeUs(it) }
        assertEquals(listOf(0L, 0L, 88200L, 440999L, 440999L, 440999L), samples)
        assertEquals(times.map { flac.getSampleNumber(it) }, samples)
    }
}
