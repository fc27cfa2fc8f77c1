package app.util

/** Gives its current state. */
interface StateProvider {
    fun currentState(): Any?
}
