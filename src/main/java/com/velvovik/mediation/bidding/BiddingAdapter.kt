package com.velvovik.mediation.bidding

import android.util.Log
import com.velvovik.internal.bidding.BiddingRequest
import com.velvovik.mediation.AdapterInfo
import com.velvovik.mediation.MediationAd

/**
 * One network's bid for a placement: requestBid() checks and sends the request, createAd() makes
 * the ad of a won bid. A failed request keeps its reason and code.
 */
abstract class BiddingAdapter(unitId: String, val format: Int, val data: AdapterInfo) {
    val placementId = unitId
    /** The ad markup of a won bid. */
    var bidResponse: String? = null
    var errorMessage: String? = null
    var errorCode = -1

    abstract fun requestBid(request: BiddingRequest)

    abstract fun createAd(): MediationAd

    fun onRequestFailed(message: String, code: Int, delay: Int) {
        bidResponse = null
        errorMessage = message
        errorCode = code
        Log.d("CAS.AI", "Bidding [$placementId] failed: $message")
    }

    fun onNotInitialized(message: String) = onRequestFailed(message, 7, -1)

    /** No bid exchange is reached here: every request ends without a bid (no fill). */
    fun sendBidRequest(url: String, body: String) {
        sent?.add(url to body)
        onRequestFailed("No bid", 3, -1)
    }

    companion object {
        /** Only a test sets a list here, to see each request's URL and body. */
        @JvmField var sent: MutableList<Pair<String, String>>? = null
    }
}
