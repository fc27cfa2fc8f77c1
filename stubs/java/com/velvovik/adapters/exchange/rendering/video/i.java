// Stand-in for the CAS mediation SDK's Prebid video creative (not served): n is the preloaded video
// file, k its model, l its view once w() has built it.
package com.velvovik.adapters.exchange.rendering.video;

import com.velvovik.adapters.exchange.api.exceptions.a_2;

public class i extends com.velvovik.adapters.exchange.rendering.models.a_2 {
    public String n;
    public Model k = new Model();
    public l_2 l;

    /** Builds the creative view; without a media url there is nothing to play. */
    public void w() throws a_2 {
        if (k.m == null) throw new a_2("SDK internal error", "No media url");
        l = new l_2();
    }

    /** m is the media url. */
    public static class Model {
        public String m;
    }
}
