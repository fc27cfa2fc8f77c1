package com.velvovik.adapters.exchange.rendering.views.interstitial

import android.os.Handler
import android.os.Looper
import com.velvovik.MediationTest
import org.junit.Assert.assertEquals
import org.junit.Test
import java.util.Timer

/** An interstitial's timer task: only the host's own task times it out; a callback task just runs. */
class TimeoutTaskTest : MediationTest() {
    private val timer = Timer()

    /** Runs the host's task as its timer would; true when the host timed out, and whether the task is still scheduled. */
    private fun tick(handler: Handler?, own: Boolean, replaced: Boolean = false): String {
        val host = InterstitialHost(handler)
        val task = TimeoutTask(host)
        host.token = if (own) task.hashCode() else task.hashCode() + 1
        timer.schedule(task, 60_000)
        task.run()
        if (replaced) host.token = 999
        idle()
        return "${host.isTimedOut} ${task.cancel()}"
    }

    @Test
    fun onlyTheHostsOwnTaskTimesItOut() {
        val main = Handler(Looper.getMainLooper())
        assertEquals("true false", tick(main, own = true))
        assertEquals("false false", tick(main, own = false))
        assertEquals("false true", tick(main, own = true, replaced = true))
        assertEquals("false true", tick(null, own = true))
        var calls = 0
        TimeoutTask({ calls++ }).run()
        assertEquals(1, calls)
        timer.cancel()
    }
}
