// Stand-in for Google Mobile Ads (play-services-ads, not served): a loaded native ad's assets. None
// is ever loaded here.
package com.google.android.gms.ads.nativead

import android.graphics.drawable.Drawable
import android.net.Uri
import com.google.android.gms.ads.MediaContent
import com.google.android.gms.ads.OnPaidEventListener
import com.google.android.gms.ads.ResponseInfo

abstract class NativeAd {
    abstract val headline: String?
    abstract val body: String?
    abstract val callToAction: String?
    abstract val icon: Image?
    abstract val images: List<Image>
    abstract val starRating: Double?
    abstract val advertiser: String?
    abstract val store: String?
    abstract val price: String?
    abstract val mediaContent: MediaContent?
    abstract val responseInfo: ResponseInfo?

    abstract fun setOnPaidEventListener(listener: OnPaidEventListener?)

    abstract class Image {
        abstract val drawable: Drawable?
        abstract val uri: Uri?
    }
}
