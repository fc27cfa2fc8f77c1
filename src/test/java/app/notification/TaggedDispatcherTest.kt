/*
 * Tests two roles of TaggedDispatcher on a Robolectric context. Kind 7 clears firebase's app-id
 * preferences on first construction only, with a no-backup file marking that this has happened.
 * Kind 0 parses a Lottie animation through a NotificationParams network cache, which stores the
 * file under a name derived from the URL.
 */
package app.notification

import androidx.core.content.ContextCompat
import cache.CacheDirProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.io.File

/** TaggedDispatcher's library roles: FCM's store after a restore, and Lottie's network cache files. */
@RunWith(RobolectricTestRunner::class)
class TaggedDispatcherTest {
    private val ctx = RuntimeEnvironment.getApplication()

    @Test
    fun fcmStoreClearsRestoredStateOnceOnly() {
        val prefs = ctx.getSharedPreferences("com.google.android.gms.appid", 0)
        prefs.edit().putString("token", "restored").commit()
        // The first construction finds no marker file, so the restored token is wiped and the
        // marker is created.
        TaggedDispatcher(ctx, 7)
        assertEquals(emptyMap<String, Any>(), prefs.all)
        assertTrue(File(ContextCompat.getNoBackupFilesDir(ctx), "com.google.android.gms.appid-no-backup").exists())

        prefs.edit().putString("token", "new").commit()
        // The marker now exists, so a second construction leaves the new token alone.
        TaggedDispatcher(ctx, 7)
        assertEquals(mapOf("token" to "new"), prefs.all)
    }

    @Test
    fun parsedAnimationIsCachedUnderItsUrlsFileName() {
        val url = "https://example.com/anim/a.json?v=2"
        val json = """{"v":"5.7.4","fr":30,"ip":0,"op":60,"w":100,"h":100,"layers":[]}"""
        val cache = NotificationParams(CacheDirProvider(ctx), 0)
        // The mime type is JSON, so the stream is saved as a .json cache file while it is parsed.
        val result = TaggedDispatcher(cache as Any, 0).parseAnimation(ctx, url, json.byteInputStream(), "application/json", "key")
        assertNotNull(result.value)
        // After a successful parse, exactly one final file remains, without a .temp part.
        assertEquals(listOf("lottie_cache_httpsexamplecomanimajsonv2.json"), cache.getNetworkCacheDir().list()!!.toList())
        assertEquals("lottie_cache_httpsexamplecomanimajsonv2.json", cache.findCachedFile(url)!!.name)
    }
}
