package com.velvovik.internal.impl

import ads.AdObject
import org.json.JSONObject

/** A manager's settings: the AdUnit ID of its app-open ad. */
class ManagedSettings(@JvmField val adUnitID: String?) {
    companion object {
        /** Settings from their stored JSON form, e.g. {"adUnitID": "ca-app-pub-1/2"}; null for none. */
        @JvmStatic
        fun parse(json: String?) = json?.let { ManagedSettings(JSONObject(it).optString("adUnitID")) }
    }
}

/** The app-open ad a manager is set up with. Its settings do not run out of time. */
class ManagedAppOpenAd(@JvmField val settings: ManagedSettings) : AdObject {
    override fun isTimeout() = false
}
