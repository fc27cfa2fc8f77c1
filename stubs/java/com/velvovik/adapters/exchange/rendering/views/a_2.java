// Stand-in for the CAS mediation SDK's Prebid ad view manager (not served): ads never show on load.
package com.velvovik.adapters.exchange.rendering.views;

import com.velvovik.adapters.exchange.rendering.loading.a_2.Creative;

public class a_2 {
    public LoadListener g;
    public Creative h;

    /** Whether the ad shows as soon as it loads. */
    public boolean e() {
        return false;
    }

    /** Shows the current creative. */
    public void h() {
    }

    public interface LoadListener {
        void onAdLoaded();
    }
}
