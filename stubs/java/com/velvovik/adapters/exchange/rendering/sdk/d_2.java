// Stand-in for the CAS mediation SDK's context holder (not served).
package com.velvovik.adapters.exchange.rendering.sdk;

import android.content.Context;

public final class d_2 {
    public static Context context;

    public static Context a() {
        return context;
    }
}
