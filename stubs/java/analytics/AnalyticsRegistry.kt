// Stand-in for the Firebase Analytics connector (not served): its listeners by origin, and event-name callback.
package analytics

class AnalyticsRegistry {
    @JvmField
    val listeners = HashMap<String, Any?>()
}

interface EventNamesCallback {
    fun onEventNames(set: HashSet<*>?)
}
