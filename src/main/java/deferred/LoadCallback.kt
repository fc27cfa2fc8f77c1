package deferred

/** Gives a value once it is available (Firebase components Provider role). */
interface ValueSource {
    fun get(): Any?
}

/** Told when a deferred value has loaded (Firebase components Deferred.DeferredHandler role). */
interface LoadCallback {
    fun onLoaded(source: ValueSource)
}
