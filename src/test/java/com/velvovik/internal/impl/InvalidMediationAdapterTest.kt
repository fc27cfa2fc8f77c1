/*
 * Checks that InvalidMediationAdapter keeps status 52 and its given message until initialize. It
 * then reports "Invalid" to its listener, stays uninitialized, logs this, and tells the listener
 * again after 30 s of idle time.
 */
package com.velvovik.internal.impl

import com.velvovik.MediationTest
import com.velvovik.mediation.MediationAdapter
import com.velvovik.mediation.MediationListener
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test

/** An adapter whose network is missing: it fails to start, tells its listener, and tries again every 30 s. */
class InvalidMediationAdapterTest : MediationTest() {
    @Test
    fun itFailsToInitializeAndRetries() {
        val adapter = InvalidMediationAdapter("Vungle", "Vungle SDK not found")
        assertEquals("52 Vungle SDK not found", "${adapter.status} ${adapter.errorMessage}")
        val told = mutableListOf<String>()
        adapter.initialize(object : MediationListener {
            override fun onMediationInitialized(adapter: MediationAdapter) { told += "${adapter.status} ${adapter.errorMessage}" }
        })
        idle()
        // The message given at construction is replaced by "Invalid" once the listener is told,
        // while the status stays 52.
        assertEquals(listOf("52 Invalid"), told)
        assertFalse(adapter.isInitialized())
        assertEquals("Initialization [Vungle] Invalid", logs("CAS.AI").last())
        // Advancing 30 000 ms brings exactly one more notification with the same status and
        // message.
        idle(30_000)
        assertEquals(listOf("52 Invalid", "52 Invalid"), told)
        adapter.pendingCallback = null
    }
}
