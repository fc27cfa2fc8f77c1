package com.velvovik.adapters.yandex

import com.velvovik.mediation.AdapterInfo
import com.velvovik.mediation.bidding.BiddingAdapter

/** A Yandex bid; a bidder token that fails to load ends it (DispatchTask kind 4). */
abstract class YandexBiddingUnit(unitId: String, format: Int, data: AdapterInfo) : BiddingAdapter(unitId, format, data)
