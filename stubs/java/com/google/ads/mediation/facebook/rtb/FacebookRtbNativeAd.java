// Stand-in for the Meta adapter of Google mobile ads mediation (not served): a native ad and its callback.
package com.google.ads.mediation.facebook.rtb;

import com.google.android.gms.ads.mediation.MediationNativeAdCallback;

public class FacebookRtbNativeAd {
    public MediationNativeAdCallback nativeAdCallback;
}
