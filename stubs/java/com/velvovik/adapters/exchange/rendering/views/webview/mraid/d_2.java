// Stand-in for the CAS mediation SDK's MRAID web view (not served): no ad fills, so no video plays.
package com.velvovik.adapters.exchange.rendering.views.webview.mraid;

import android.util.Log;

public class d_2 {
    public void playVideo(String url) {
        Log.d("d_2", "playVideo " + url);
    }

    // What DispatchTask kind 28 (screen metrics update) and MultiTypeHandler (resize) read:
    // b the context, c the creative view, h the default-position view, f() the root view,
    // i_3 the screen metrics, d the JS bridge, j the request queue.
    public android.content.Context b;
    public android.view.View c;
    public android.view.View h;
    public android.view.View root;
    public final Metrics i_3 = new Metrics();
    public final Scripts d = new Scripts();
    public final Queue j = new Queue();

    public android.view.View f() {
        return root;
    }

    /** Rects in px (b screen, d max frame, f current frame, h default frame) and their dips twins (c, e, g, i); j the max size. */
    public static class Metrics {
        public float density = 1f;
        public android.graphics.Rect b = new android.graphics.Rect(), c = new android.graphics.Rect(), d = new android.graphics.Rect(),
                e = new android.graphics.Rect(), f = new android.graphics.Rect(), g = new android.graphics.Rect(),
                h = new android.graphics.Rect(), i = new android.graphics.Rect(), j = new android.graphics.Rect();

        /** Sets dips to px divided by the density. */
        public void a(android.graphics.Rect px, android.graphics.Rect dips) {
            dips.set((int) (px.left / density), (int) (px.top / density), (int) (px.right / density), (int) (px.bottom / density));
        }
    }

    /** The scripts sent to the ad's page, in order. */
    public static class Scripts {
        public final java.util.List<String> sent = new java.util.ArrayList<>();

        public void a(String script) {
            sent.add(script);
        }
    }

    /** The queued requests (i); the head is the one running. */
    public static class Queue {
        public final java.util.LinkedList<Object> d = new java.util.LinkedList<>();
    }
}
