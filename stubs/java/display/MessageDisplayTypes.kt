// Stand-in for Firebase In-App Messaging types (not served): the coordinator that hands messages to the display, and a campaign's triggering condition.
package display

import inapp.DisplayComponents
import ui.MessageDisplay

class MessageDisplayCoordinator(@JvmField var messageDisplay: MessageDisplay?, @JvmField val components: DisplayComponents)

class TriggerSpec(val event: Event) {
    /** The analytics event a campaign is triggered by. */
    class Event(val name: String?)
}
