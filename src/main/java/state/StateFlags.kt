package state

/** State queries and resets of a holder. */
interface StateFlags {
    fun isInvalid(): Boolean

    fun isValid(): Boolean

    val isTransient: Boolean

    fun onReset()

    fun onDispose()
}
