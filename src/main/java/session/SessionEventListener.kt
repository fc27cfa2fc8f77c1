package session

/** Told of session events. */
interface SessionEventListener {
    fun onSessionEvent(eventCode: Int, detail: String?)
}
