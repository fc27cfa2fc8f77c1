/*
 * Exercises three unrelated roles of CallbackAdapter: schema creation and validation on an
 * in-memory SQLite database, a byte reader over a ByteBuffer, and a group of MediaPeriod loaders.
 * validateSchema only succeeds once createTables has run. The reader test walks one cursor through
 * reads and skips until the data runs out. The loader test uses the fake Loader to count how often
 * the group asks each member to load.
 */
package app.handlers

import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteOpenHelper
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelperFactory
import header.EndOfDataException
import media.MediaPeriod
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.nio.ByteBuffer
import java.nio.ByteOrder

/** CallbackAdapter's library roles: WorkManager's schema, Glide's header reader, Media3's loader group. */
@RunWith(RobolectricTestRunner::class)
class CallbackAdapterTest {
    /**
     * name(null) asks the framework helper for an unnamed in-memory database. The callbacks do
     * nothing, so the database starts empty.
     */
    private fun memoryDb(): SupportSQLiteDatabase = FrameworkSQLiteOpenHelperFactory().create(
        SupportSQLiteOpenHelper.Configuration.builder(RuntimeEnvironment.getApplication()).name(null)
            .callback(object : SupportSQLiteOpenHelper.Callback(1) {
                override fun onCreate(db: SupportSQLiteDatabase) {}
                override fun onUpgrade(db: SupportSQLiteDatabase, oldVersion: Int, newVersion: Int) {}
            }).build()
    ).writableDatabase

    @Test
    fun createdSchemaValidatesTwiceAndFailsWithoutAnIndex() {
        val db = memoryDb()
        // Before any tables exist, validation fails.
        assertFalse(CallbackAdapter.validateSchema(db).isValid)
        CallbackAdapter.createTables(db)
        assertTrue(CallbackAdapter.validateSchema(db).isValid)

        // A second createTables must neither fail nor add a second master row, as the count of 1
        // below shows.
        CallbackAdapter.createTables(db)
        assertTrue(CallbackAdapter.validateSchema(db).isValid)
        db.query("SELECT id, identity_hash FROM room_master_table").use {
            assertEquals(1, it.count)
            it.moveToFirst()
            assertEquals(42, it.getInt(0))
            assertEquals("c103703e120ae8cc73c9248622f3cd1e", it.getString(1))
        }

        // Dropping one index is enough to fail validation. The message then starts with the
        // WorkSpec table.
        db.execSQL("DROP INDEX index_WorkSpec_period_start_time")
        val broken = CallbackAdapter.validateSchema(db)
        assertFalse(broken.isValid)
        assertTrue(broken.expectedFoundMsg!!.startsWith("WorkSpec(androidx.work.impl.model.WorkSpec)."))
        db.close()
    }

    @Test
    fun headerReaderReadsBigEndianAndStopsAtTheEnd() {
        val bytes = byteArrayOf(0x12, 0x34, 0xFF.toByte(), 0x80.toByte(), 0x01, 5, 6, 7, 8, 9, 10, 11, 12)
        // The buffer is set little-endian, yet the reads below expect big-endian values, so the
        // reader must apply its own byte order.
        val reader = CallbackAdapter(ByteBuffer.wrap(bytes).order(ByteOrder.LITTLE_ENDIAN))
        val out = ByteArray(8)
        // Bytes 0x12, 0x34 read as 0x1234, so readUnsignedInt here consumes two bytes.
        assertEquals(0x1234, reader.readUnsignedInt())
        // 0xFF read unsigned gives 255, not -1.
        assertEquals(255.toShort(), reader.readUnsignedByte())
        // Bytes 0x80, 0x01 give 0x8001 (32769), with no sign extension.
        assertEquals(0x8001, reader.readUnsignedInt())
        // Skipping 2 passes bytes 5 and 6, so the read of 3 gets 7, 8 and 9.
        assertEquals(2L, reader.skip(2))
        assertEquals(3, reader.read(3, out))
        assertArrayEquals(byteArrayOf(7, 8, 9), out.copyOf(3))
        // Only 10, 11 and 12 remain, so a skip of 25 reports the 3 bytes it actually skipped.
        assertEquals(3L, reader.skip(25))
        // At the end, read reports -1, while readUnsignedByte throws instead.
        assertEquals(-1, reader.read(4, out))
        assertThrows(EndOfDataException::class.java) { reader.readUnsignedByte() }
    }

    /** Loads `step` further per call until `end`, then reports Long.MIN_VALUE (end of source). */
    private class Loader(var next: Long, val buffered: Long, val step: Long, val end: Long, val loading: Boolean = false) : MediaPeriod {
        /**
         * Counts the continueLoading calls each loader receives.
         */
        var calls = 0
        override fun continueLoading(positionUs: Long): Boolean {
            calls++
            next = if (next + step >= end) Long.MIN_VALUE else next + step
            return true
        }
        override fun getBufferedPositionUs() = buffered
        override fun getNextLoadPositionUs() = next
        override fun isLoading() = loading
        override fun reevaluateBuffer(positionUs: Long) {}
    }

    @Test
    fun loaderGroupReportsTheEarliestPositionsAndLoadsTheLoadersAtTheFront() {
        // Loader 0 is next at 5000, buffered to 3000, stepping 2000 up to 9000. Loader 1 is next
        // at 9000, already fully buffered, stepping 1000 up to 10000. Loader 2 has nothing left to
        // load but still says it is loading.
        val loaders = arrayOf(
            Loader(5000, 3000, 2000, 9000),
            Loader(9000, Long.MIN_VALUE, 1000, 10000),
            Loader(Long.MIN_VALUE, 7000, 1, 1, loading = true),
        )
        val group = CallbackAdapter(loaders, 0)
        // The earliest next position, 5000, comes from loader 0. Loader 2's Long.MIN_VALUE is left
        // out rather than taken as the minimum.
        assertEquals(5000L, group.getNextLoadPositionUs())
        // The buffered value 3000 comes from loader 0, again skipping loader 1's Long.MIN_VALUE.
        assertEquals(3000L, group.getBufferedPositionUs())
        // True only because loader 2 reports loading.
        assertTrue(group.isLoading())

        // Each round loads the loaders sitting at the group's earliest next position. Loader 0
        // moves from 5000 to 7000, then reaches 9000 and ends. Loader 1 then moves from 9000 to
        // 10000 and ends. Loader 2 is never asked, giving counts 2, 1, 0.
        assertTrue(group.continueLoading(6000))
        assertEquals(listOf(2, 1, 0), loaders.map { it.calls })
        assertEquals(Long.MIN_VALUE, group.getNextLoadPositionUs())
        // Every loader is now at Long.MIN_VALUE, so there is nothing to load and the call reports
        // no progress.
        assertFalse(group.continueLoading(6000))

        // With no loaders, both positions are Long.MIN_VALUE and nothing is loading.
        val empty = CallbackAdapter(arrayOf<MediaPeriod>(), 0)
        assertEquals(Long.MIN_VALUE, empty.getNextLoadPositionUs())
        assertEquals(Long.MIN_VALUE, empty.getBufferedPositionUs())
        assertFalse(empty.isLoading())
    }
}
