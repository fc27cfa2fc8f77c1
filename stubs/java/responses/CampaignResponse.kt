// Stand-in for Firebase In-App Messaging's fetch response (not served).
package responses

import campaign.Campaign

class CampaignResponse(val campaigns: List<Campaign>)
