// Stand-in for the IronSource SDK (not served): what an ad event is about.
package com.ironsource.mediationsdk.adunit.adapter.utility

class AdInfo(private val adUnit: String) {
    fun getAdUnit(): String = adUnit
}
