// Stand-in for Firebase In-App Messaging's display (not served).
package ui

import inapp.DisplayCallbacks
import messages.InAppMessage

interface MessageDisplay {
    fun displayMessage(message: InAppMessage, callbacks: DisplayCallbacks)
}
