// Stand-in for the CAS mediation SDK's Prebid URL-handler listener (not served).
package com.velvovik.adapters.exchange.rendering.utils.url;

public interface b_2 {
    /** The URL could not be handled. */
    void a(String uri);
}
