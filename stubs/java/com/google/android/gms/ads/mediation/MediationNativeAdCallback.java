// Stand-in for Google mobile ads mediation (not served): told of a native ad's events.
package com.google.android.gms.ads.mediation;

public interface MediationNativeAdCallback {
    void onVideoComplete();
}
