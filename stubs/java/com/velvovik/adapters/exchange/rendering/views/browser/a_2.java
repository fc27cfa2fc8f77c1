// Stand-in for the CAS mediation SDK's Prebid in-app browser controller (not served).
package com.velvovik.adapters.exchange.rendering.views.browser;

import android.app.Activity;

public class a_2 {
    public static Object c;
    public boolean b;
    public Activity a;
}
