// Stand-in for the CAS mediation SDK's script download listener (not served).
package com.velvovik.adapters.exchange.rendering.loading;

public interface b_2 {
    /** The download failed. */
    void b(String reason);

    /** The download finished. */
    void d(String result);
}
