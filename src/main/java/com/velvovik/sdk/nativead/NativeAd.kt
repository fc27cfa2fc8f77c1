package com.velvovik.sdk.nativead

/** A loaded native ad whose view waits to be seen. */
interface NativeAd {
    fun onImpression()
}
