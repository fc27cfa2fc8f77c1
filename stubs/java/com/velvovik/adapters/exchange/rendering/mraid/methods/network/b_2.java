// Stand-in for the CAS mediation SDK's MRAID redirect listener (not served).
package com.velvovik.adapters.exchange.rendering.mraid.methods.network;

public interface b_2 {
    /** The redirect failed. */
    void a();

    /** The redirect ended at url, whose content has this type. */
    void a(String url, String type);
}
