// Stand-in for the CAS mediation SDK's Prebid video player view (not served): its position, stop
// (o) and event tracker (B, v() = completed).
package com.velvovik.adapters.exchange.rendering.video;

public class c_2 {
    public long position;
    public boolean playing;
    public final Tracker B = new Tracker();

    public long getCurrentPosition() {
        return position;
    }

    public void o() {
        playing = false;
    }

    public static class Tracker {
        public boolean completed;

        public void v() {
            completed = true;
        }
    }
}
