package app.messaging

/** Handles a text handed on to it. */
interface TextHandler {
    fun handle(text: String?)
}
