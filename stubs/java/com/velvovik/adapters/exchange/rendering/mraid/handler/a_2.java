// Stand-in for the CAS mediation SDK's Prebid MRAID result handler (not served).
package com.velvovik.adapters.exchange.rendering.mraid.handler;

public interface a_2 {
    void a(String result);

    void a(Exception e);
}
