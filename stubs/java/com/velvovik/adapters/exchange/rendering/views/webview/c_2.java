// Stand-in for the CAS mediation SDK's Prebid banner web view holder (not served): its web views
// and display properties. No ad fills, so none is shown.
package com.velvovik.adapters.exchange.rendering.views.webview;

public class c_2 {
    public static String s = "PrebidWebViewBanner";

    /** The size an MRAID expand shows the ad at; null for a plain banner. */
    public ExpandProperties m;

    /** The banner web view, when one is shown. */
    public h_2 i_3;

    /** The MRAID expand web view. */
    public h_2 j_3;

    /** a is the width, b the height. */
    public static class ExpandProperties {
        public int a;
        public int b;
    }
}
