// Stand-in for the CAS mediation SDK's Prebid creative factory (not served): its state, listener, timeout handler and creative.
package com.velvovik.adapters.exchange.rendering.loading;

import android.os.Handler;

import creative.FactoryListener;

public class a_2 {
    public int g;
    public FactoryListener d;
    public Handler h;
    public Creative a;

    /** A creative made by the factory. */
    public interface Creative {
        void d();

        void u();
    }
}
