// Stand-in for the CAS mediation SDK's Prebid MRAID request (not served): e counts its pending
// parts (a), and f runs on handler b.
package com.velvovik.adapters.exchange.rendering.views.webview.mraid;

import android.os.Handler;

import java.util.ArrayList;
import java.util.List;

public class i {
    public int e;
    public List<Object> a = new ArrayList<>();
    public Handler b;
    public Runnable f;
}
