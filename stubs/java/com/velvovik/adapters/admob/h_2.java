// Stand-in for the CAS mediation SDK's AdMob native adapter (not served): f is the agent it reports
// the loaded ad to. No ad ever loads or pays.
package com.velvovik.adapters.admob;

import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.OnPaidEventListener;

public class h_2 implements OnPaidEventListener {
    public Agent f;

    @Override
    public void onPaidEvent(AdValue value) {
    }

    public interface Agent {
        void setCreativeIdentifier(String id);

        void onNativeAdLoaded(g_2 content);
    }
}
