// Stand-in for Firebase In-App Messaging's campaign (not served).
package campaign

import display.TriggerSpec

class Campaign(val triggers: List<TriggerSpec>, val isTestCampaign: Boolean)
