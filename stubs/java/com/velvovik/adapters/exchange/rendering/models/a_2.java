// Stand-in for the CAS mediation SDK's Prebid creative (not served): f is told whether it resolved,
// i_3 is its view once it has one.
package com.velvovik.adapters.exchange.rendering.models;

public class a_2 {
    public ResolutionListener f;
    public Object i_3;

    public interface ResolutionListener {
        /** The creative is ready to show. */
        void a();

        /** The creative failed. */
        void e(com.velvovik.adapters.exchange.api.exceptions.a_2 error);
    }
}
