package com.velvovik.adapters.mintegral

import android.view.View
import com.mbridge.msdk.out.Campaign
import com.velvovik.mediation.MediationAgent

/** A Mintegral banner: the pending load request, and the view and renderer of its campaign (DispatchTask kind 3). */
open class MintegralBannerAgent(@JvmField val size: Int) : MediationAgent() {
    var loadRequest: Any? = null
    var adView: View? = null
    var renderer: MintegralCampaignRenderer? = null
}

/** Renders one Mintegral campaign as a banner of the agent's size. */
class MintegralCampaignRenderer(val campaign: Campaign, val loadRequest: Any?, val agent: MintegralBannerAgent) {
    /** The Mintegral SDK is a stand-in here and its campaigns hold no creative, so no view is made. */
    fun createView(agent: MintegralBannerAgent, size: Int): View? = null
}
