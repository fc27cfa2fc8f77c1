/*
 * Checks four roles of MultiTypeHandler: handing out WorkManager job ids stored in a WorkDatabase
 * preference, feeding Glide's video target-frame key into a digest, copying an InputStream into a
 * file with a pooled buffer, and moving a value to the front of a LinkNode list.
 */
package app.util

import androidx.work.SystemClock
import androidx.work.impl.WorkDatabase
import androidx.work.impl.model.Preference
import com.bumptech.glide.load.Options
import com.bumptech.glide.load.engine.bitmap_recycle.LruArrayPool
import com.bumptech.glide.load.resource.bitmap.VideoDecoder
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import workdata.LinkNode
import java.io.ByteArrayInputStream
import java.io.File
import java.security.MessageDigest
import java.util.concurrent.Executor

/** MultiTypeHandler's library roles: WorkManager's job ids, Glide's cache key, stream encoder, an MRU list. */
@RunWith(RobolectricTestRunner::class)
class MultiTypeHandlerTest {
    private val ctx = RuntimeEnvironment.getApplication()

    @Test
    fun jobIdsCountUpFromTheStoredOneAndRestartAtZeroOutsideTheRange() {
        fun ids(stored: Long?): List<Long?> {
            // Every call opens a fresh test database whose queries run inline.
            val db = WorkDatabase.create(ctx, Executor { it.run() }, SystemClock(), true)
            if (stored != null) db.preferenceDao().insertPreference(Preference("next_job_scheduler_id", stored))
            val handler = MultiTypeHandler(db, 0)
            // Takes three ids with a maximum of 10, then the preference left behind for the next
            // call.
            return (List(3) { handler.nextJobId(10).toLong() } + db.preferenceDao().getLongValue("next_job_scheduler_id")).also { db.close() }
        }
        assertEquals(listOf(0L, 1L, 2L, 3L), ids(null))
        // A stored 5 gives ids 5, 6 and 7, and leaves 8 stored.
        assertEquals(listOf(5L, 6L, 7L, 8L), ids(5))
        // A stored 11 exceeds the maximum of 10, so counting restarts at 0.
        assertEquals(listOf(0L, 1L, 2L, 3L), ids(11))
        // Int.MAX_VALUE is also out of range and restarts the same way.
        assertEquals(listOf(0L, 1L, 2L, 3L), ids(Int.MAX_VALUE.toLong()))
    }

    @Test
    fun targetFrameCacheKeyDigestsLikeGlides() {
        val key = "com.bumptech.glide.load.resource.bitmap.VideoBitmapDecode.TargetFrame".toByteArray()
        val handler = MultiTypeHandler(10)
        for (frame in listOf(123456789L, -1L, 0L)) {
            // Both digests start fresh, so equal output means the key bytes and the frame value
            // are fed identically, including for -1 and 0.
            val ours = MessageDigest.getInstance("MD5").also { handler.update(key, frame, it) }.digest()
            val glide = MessageDigest.getInstance("MD5").also { VideoDecoder.TARGET_FRAME.update(frame, it) }.digest()
            assertArrayEquals("frame $frame", glide, ours)
        }
    }

    @Test
    fun streamEncoderCopiesTheWholeStreamAndFailsOnAnUnwritableFile() {
        val data = ByteArray(200_000) { (it * 31).toByte() }
        // The 200000-byte input checks that the whole stream is copied, not just one buffer's
        // worth.
        val encoder = MultiTypeHandler(LruArrayPool(4 * 1024 * 1024), 0)
        val file = File(ctx.cacheDir, "encoded")
        assertTrue(encoder.encode(ByteArrayInputStream(data), file, Options()))
        assertArrayEquals(data, file.readBytes())
        // A path under missing directories cannot be opened, so encode returns false instead of
        // throwing.
        assertFalse(encoder.encode(ByteArrayInputStream(data), File(ctx.cacheDir, "no/such/dir/f"), Options()))
    }

    @Test
    fun moveToFrontUnlinksTheValueAndPushesItAtTheHead() {
        val list = MultiTypeHandler(LinkNode("a", LinkNode("b", LinkNode("c", null))), 0)
        // Walks from target along the next links to list the values in order.
        fun values() = generateSequence(list.target as LinkNode?) { it.next as LinkNode? }.map { it.value }.toList()
        // c is unlinked from the tail and pushed at the head.
        list.moveToFront("c")
        assertEquals(listOf("c", "a", "b"), values())
        // A value that is not in the list is simply added at the front.
        list.moveToFront("x")
        assertEquals(listOf("x", "c", "a", "b"), values())
        // Moving the current head again leaves the order unchanged and adds no duplicate.
        list.moveToFront("x")
        assertEquals(listOf("x", "c", "a", "b"), values())
    }
}
