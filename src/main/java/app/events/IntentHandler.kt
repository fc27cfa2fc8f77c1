package app.events

import android.content.Intent

/** Handles an intent handed on to it. */
interface IntentHandler {
    fun handle(intent: Intent)
}
