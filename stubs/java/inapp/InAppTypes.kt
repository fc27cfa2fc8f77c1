// Stand-in for Firebase In-App Messaging internals (not served): display callbacks, contextual triggers, test-device bookkeeping.
package inapp

import android.content.SharedPreferences
import messages.InAppMessage

/** What the display callbacks of a message are built from. */
class DisplayComponents(
    @JvmField val impressionStore: Any?,
    @JvmField val clock: Any?,
    @JvmField val rateLimiter: Any?,
    @JvmField val rateLimit: Any?,
    @JvmField val metricsLogger: Any?,
    @JvmField val dataCollection: Any?,
    @JvmField val schedulers: Any?,
)

class DisplayCallbacks(
    @JvmField val impressionStore: Any?,
    @JvmField val clock: Any?,
    @JvmField val rateLimiter: Any?,
    @JvmField val rateLimit: Any?,
    @JvmField val metricsLogger: Any?,
    @JvmField val dataCollection: Any?,
    @JvmField val schedulers: Any?,
    @JvmField val message: InAppMessage,
    @JvmField val trigger: String,
)

class ContextualTriggerUpdater(@JvmField val triggerHandler: TriggerHandler) {
    interface TriggerHandler {
        fun updateContextualTriggers(eventNames: Set<String>)
    }
}

class ExecutorHolder {
    @JvmField var executor: Any? = null
}

class SharedPrefs(private val prefs: SharedPreferences) {
    fun putBoolean(key: String, value: Boolean) {
        prefs.edit().putBoolean(key, value).apply()
    }
}

/**
 * Unlike Firebase's helper, which reads the test-device and fresh-install flags from its
 * preferences when built, this one starts fixed at false, true and a fetch count of 0.
 */
class TestDeviceHelper(@JvmField val prefs: SharedPrefs) {
    @JvmField var isTestDevice = false
    @JvmField var isFreshInstall = true
    @JvmField var fetchCount = 0
}
