package app.state

/** Told a state. */
interface StateListener {
    fun onState(state: Any?)
}
