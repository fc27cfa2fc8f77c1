// Stand-in for Google Mobile Ads (play-services-ads, not served): told what an impression earned.
package com.google.android.gms.ads

fun interface OnPaidEventListener {
    fun onPaidEvent(value: AdValue)
}

/** valueMicros of currencyCode; precisionType tells how exact the value is. */
class AdValue(val precisionType: Int, val currencyCode: String, val valueMicros: Long)
