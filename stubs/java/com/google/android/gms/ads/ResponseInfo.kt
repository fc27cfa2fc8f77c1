// Stand-in for Google Mobile Ads (play-services-ads, not served): which response served an ad.
package com.google.android.gms.ads

interface ResponseInfo {
    val responseId: String?
}
