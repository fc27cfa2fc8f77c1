/*
 * Covers two roles of NotificationParams: reading firebase-messaging notification keys from a
 * Bundle (with parsing, fallbacks and resource lookups) and building Lottie cache file names. The
 * second test compares every name with Lottie's private NetworkCache.filenameForUrl, reached by
 * reflection, so the two must agree for short and long URLs.
 */
package app.notification

import android.os.Bundle
import com.airbnb.lottie.network.FileExtension
import com.airbnb.lottie.network.NetworkCache
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** NotificationParams' library roles: firebase-messaging's message parameters and Lottie's cache file names. */
@RunWith(RobolectricTestRunner::class)
class NotificationParamsTest {
    @Test
    fun fcmParamsAreReadParsedAndLocalized() {
        val data = Bundle().apply {
            // The title exists only under the older gcm.notification prefix. Sticky is written in
            // upper case, which getBoolean still accepts.
            putString("gcm.notification.title", "legacy key"); putString("gcm.n.e", "1"); putString("gcm.n.sticky", "TRUE")
            // A count of x7 is not a number, so getInteger returns null instead of throwing.
            putString("gcm.n.notification_count", "x7"); putString("gcm.n.notification_priority", "2")
            // The colour string becomes the ARGB value 0xFFFF0000. The non-numeric vibrate entry
            // becomes 0.
            putString("gcm.n.light_settings", "[\"#FF0000\", 100, 200]"); putString("gcm.n.vibrate_timings", "[1,\"a\",3]")
            putString("gcm.n.event_time", "1700000000000"); putString("google.c.a.c_id", "9"); putString("from", "me")
            putString("gcm.n.title2_loc_key", "app_name")
            putString("gcm.n.title3_loc_key", "exo_item_list"); putString("gcm.n.title3_loc_args", "[\"a\"]")
        }
        val params = NotificationParams(data)
        // The gcm.n key falls back to its gcm.notification counterpart.
        assertEquals("legacy key", params.getBundleValue("gcm.n.title"))
        assertTrue(params.getBoolean("gcm.n.sticky"))
        assertFalse(params.getBoolean("gcm.n.local_only"))
        assertNull(params.getInteger("gcm.n.notification_count"))
        assertEquals(2, params.getInteger("gcm.n.notification_priority"))
        assertArrayEquals(intArrayOf(0xFFFF0000.toInt(), 100, 200), params.getLightSettings())
        assertArrayEquals(longArrayOf(1, 0, 3), params.getVibrateTimings())
        assertEquals(1700000000000L, params.getEventTime())
        // Only keys outside the notification prefixes survive filterBundle.
        assertEquals(setOf("from", "google.c.a.c_id"), params.filterBundle().keySet())
        assertTrue(NotificationParams.isFlagEnabled(data))

        val res = RuntimeEnvironment.getApplication().resources
        val pkg = RuntimeEnvironment.getApplication().packageName
        assertEquals("legacy key", params.getLocalizedString(res, pkg, "gcm.n.title"))
        // title2_loc_key names a string resource, which is resolved from the app's resources to
        // its text.
        assertEquals("Wallpapers", params.getLocalizedString(res, pkg, "gcm.n.title2"))
        // The title3 key comes with loc args, and resolving it yields null rather than the raw
        // key.
        assertNull(params.getLocalizedString(res, pkg, "gcm.n.title3"))
    }

    @Test
    fun cacheFileNamesAreLottiesForShortAndLongUrls() {
        // Lottie's method is private and static, so it is called through reflection with a null
        // receiver.
        val lottie = NetworkCache::class.java.getDeclaredMethod("filenameForUrl", String::class.java, FileExtension::class.java, Boolean::class.javaPrimitiveType)
            .apply { isAccessible = true }
        // The URL loses its non-alphanumeric characters, and temp adds .temp before the extension.
        assertEquals("lottie_cache_httpsexcomxjsonq1.temp.json", NotificationParams.cacheFileName("https://ex.com/x.json?q=1", FileExtension.JSON, true))
        // The two long URLs give names far longer than the short one. Every extension, with and
        // without temp, must match Lottie's result.
        for (url in listOf("https://ex.com/x.json?q=1", "https://example.com/" + "b".repeat(221), "https://example.com/" + "a".repeat(300))) {
            for (extension in FileExtension.values()) for (temp in listOf(false, true)) {
                assertEquals("$url $extension $temp", lottie.invoke(null, url, extension, temp), NotificationParams.cacheFileName(url, extension, temp))
            }
        }
    }
}
