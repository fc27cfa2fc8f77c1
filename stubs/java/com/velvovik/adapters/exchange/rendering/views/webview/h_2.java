// Stand-in for the CAS mediation SDK's Prebid web view (not served): a WebView with its MRAID
// interface.
package com.velvovik.adapters.exchange.rendering.views.webview;

import android.content.Context;
import android.webkit.WebView;

public class h_2 extends WebView {
    private final Mraid mraid = new Mraid();

    public h_2(Context context) {
        super(context);
    }

    public Mraid getMRAIDInterface() {
        return mraid;
    }

    /** The MRAID JS interface; g holds its variables. */
    public static class Mraid {
        public final Variables g = new Variables();
    }

    /** MRAID variables: the JSON of the expand properties. */
    public static class Variables {
        public String expandProperties;
    }
}
