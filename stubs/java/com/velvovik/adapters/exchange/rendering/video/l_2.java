// Stand-in for the CAS mediation SDK's Prebid video creative view (not served): its player view, if
// it has one.
package com.velvovik.adapters.exchange.rendering.video;

public class l_2 {
    public c_2 playerView;

    public c_2 getVideoPlayerView() {
        return playerView;
    }
}
