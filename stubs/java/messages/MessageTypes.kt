// Stand-in for Firebase In-App Messaging's message types (not served).
package messages

class InAppMessage

/** A message together with the event that triggered it. */
class MessageEvent(@JvmField val message: InAppMessage, @JvmField val trigger: String)
