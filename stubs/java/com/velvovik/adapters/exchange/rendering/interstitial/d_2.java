// Stand-in for the CAS mediation SDK's Prebid MRAID expand controller (not served): ads are not rebuilt, so expanding changes nothing.
package com.velvovik.adapters.exchange.rendering.interstitial;

public class d_2 {
    public WebViewBase g;
    public Object i_3;
    public boolean p;

    /** Expands the ad. */
    public void g() {
    }

    /** The ad's web view and its MRAID interface. */
    public static class WebViewBase {
        public MraidInterface mraidInterface;

        public MraidInterface getMRAIDInterface() {
            return mraidInterface;
        }
    }

    public static class MraidInterface {
        public Object g;
    }
}
