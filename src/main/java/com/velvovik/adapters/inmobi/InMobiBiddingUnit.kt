package com.velvovik.adapters.inmobi

import android.content.Context
import com.velvovik.mediation.AdapterInfo
import com.velvovik.mediation.bidding.BiddingAdapter

/** An InMobi bid: its agent asks InMobi for the bid (DispatchTask kind 1); a failure comes back as kind 2. */
abstract class InMobiBiddingUnit(unitId: String, format: Int, data: AdapterInfo) : BiddingAdapter(unitId, format, data) {
    interface BiddingAgent {
        fun requestBid(context: Context, unit: InMobiBiddingUnit)
    }

    var agent: Any? = null

    fun onRequestError(message: String) = onRequestFailed(message, 0, -1)
}
