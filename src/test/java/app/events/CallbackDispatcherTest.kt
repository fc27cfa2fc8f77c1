/*
 * Drives three kinds of CallbackDispatcher: kinds 10 and 12 as a window-insets listener, kind 1 as
 * an encoder of a firebase-messaging event, and kind 0 as a query over a datatransport-style
 * SQLite store. Each test builds its own input (insets, a proto, an in-memory database). It then
 * compares the result either with what the library itself produces or with a hand-made expected
 * set.
 */
package app.events

import android.database.sqlite.SQLiteDatabase
import android.view.View
import androidx.core.graphics.Insets
import androidx.core.view.WindowInsetsCompat
import com.google.android.datatransport.Priority
import com.google.android.datatransport.runtime.TransportContext
import com.google.firebase.messaging.reporting.MessagingClientEvent
import com.google.firebase.messaging.reporting.MessagingClientEventExtension
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** CallbackDispatcher's insets padding, FCM event encoding and datatransport's active-contexts query. */
@RunWith(RobolectricTestRunner::class)
class CallbackDispatcherTest {
    @Test
    fun insetsPadTheViewByTheSystemBarsAlone() {
        // The status bar takes 24 at the top and the navigation bar 48 at the bottom. The IME
        // takes 300 at the bottom, which must not reach the padding.
        val insets = WindowInsetsCompat.Builder()
            .setInsets(WindowInsetsCompat.Type.statusBars(), Insets.of(0, 24, 0, 0))
            .setInsets(WindowInsetsCompat.Type.navigationBars(), Insets.of(0, 0, 0, 48))
            .setInsets(WindowInsetsCompat.Type.ime(), Insets.of(0, 0, 0, 300)).build()
        // Both kinds must behave the same way. Each kind gets a fresh view, so padding left over
        // from the first pass cannot satisfy the second.
        for (kind in listOf(10, 12)) {
            // A starting padding of 5 on every side shows that the call replaces the padding
            // rather than adding to it.
            val view = View(RuntimeEnvironment.getApplication()).apply { setPadding(5, 5, 5, 5) }
            // The same insets object is handed back, so nothing is consumed.
            assertSame(insets, CallbackDispatcher(kind).onApplyWindowInsets(view, insets))
            // Expected 0, 24, 0, 48: only the system bars count. The IME's 300 is ignored, and the
            // sides drop from 5 to 0.
            assertEquals(listOf(0, 24, 0, 48), listOf(view.paddingLeft, view.paddingTop, view.paddingRight, view.paddingBottom))
        }
    }

    @Test
    fun messagingEventEncodesToItsProtoBytes() {
        val event = MessagingClientEventExtension.newBuilder().setMessagingClientEvent(
            MessagingClientEvent.newBuilder().setProjectNumber(123L).setMessageId("m1").setInstanceId("i1")
                .setPackageName("pkg").setTopic("t").setMessageType(MessagingClientEvent.MessageType.DISPLAY_NOTIFICATION)
                .setSdkPlatform(MessagingClientEvent.SDKPlatform.ANDROID).setEvent(MessagingClientEvent.Event.MESSAGE_DELIVERED).build()
        ).build()
        // Kind 1's result must equal the proto's own serialization, byte for byte.
        assertArrayEquals(event.toByteArray(), CallbackDispatcher(1).apply(event) as ByteArray)
    }

    @Test
    fun activeContextsAreThoseWithEventsOnceEachWithTheirExtrasDecoded() {
        // A null path gives an in-memory database that disappears on close.
        val db = SQLiteDatabase.create(null)
        db.execSQL("CREATE TABLE transport_contexts (_id INTEGER PRIMARY KEY, backend_name TEXT NOT NULL, priority INTEGER NOT NULL, extras TEXT)")
        db.execSQL("CREATE TABLE events (_id INTEGER PRIMARY KEY, context_id INTEGER NOT NULL)")
        // Context 3 has no events, so it must not be reported. Context 2 carries encoded extras
        // text.
        db.execSQL("INSERT INTO transport_contexts VALUES (1,'cct',0,NULL),(2,'cct',1,'eHl6'),(3,'other',2,NULL)")
        // Context 1 has two events, which checks that a context is reported once and not once per
        // event.
        db.execSQL("INSERT INTO events (context_id) VALUES (1),(1),(2)")
        // The priority column maps 0 to DEFAULT and 1 to VERY_LOW. Context 2's extras text must
        // come back as the bytes given here.
        val expected = setOf(
            TransportContext.builder().setBackendName("cct").setPriority(Priority.DEFAULT).build(),
            TransportContext.builder().setBackendName("cct").setPriority(Priority.VERY_LOW).setExtras("xyz".toByteArray()).build(),
        )
        val found = CallbackDispatcher(0).apply(db) as List<*>
        // The size is checked separately because converting to a set would hide a duplicate.
        assertEquals(2, found.size)
        assertEquals(expected, found.toSet())
        db.close()
    }
}
