package com.velvovik.internal.bidding

import android.content.Context
import android.os.Build
import org.json.JSONStringer
import java.util.UUID

/**
 * The OpenRTB body of one bid request. beginBody() leaves the first impression object open; writeApp
 * and writeDevice each leave their object open for the caller to close.
 */
class BiddingRequest(val context: Context) {
    fun beginBody(): JSONStringer = JSONStringer().`object`()
        .key("id").value(UUID.randomUUID().toString())
        .key("imp").array().`object`()
        .key("id").value("1")

    /** The placement and the network SDK that will render it. */
    fun writeSource(placementId: String, network: String, version: String, body: JSONStringer) {
        body.key("tagid").value(placementId)
            .key("displaymanager").value(network)
            .key("displaymanagerver").value(version)
    }

    fun writeApp(appId: String, publisherId: String, body: JSONStringer) {
        body.key("app").`object`()
            .key("id").value(appId)
            .key("bundle").value(context.packageName)
            .key("publisher").`object`().key("id").value(publisherId).endObject()
    }

    fun writeDevice(body: JSONStringer) {
        val metrics = context.resources.displayMetrics
        body.key("device").`object`()
            .key("os").value("android")
            .key("osv").value(Build.VERSION.RELEASE)
            .key("make").value(Build.MANUFACTURER)
            .key("model").value(Build.MODEL)
            .key("w").value(metrics.widthPixels)
            .key("h").value(metrics.heightPixels)
    }
}
