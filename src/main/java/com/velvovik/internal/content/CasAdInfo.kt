package com.velvovik.internal.content

import ads.AdInfo

/** A reported ad's info, fixed at the moment it is reported. */
class CasAdInfo(
    override val adType: Int,
    override val network: String,
    override val identifier: String,
    override val creativeIdentifier: String?,
    override val priceAccuracy: Int,
    override val cpm: Double
) : AdInfo
