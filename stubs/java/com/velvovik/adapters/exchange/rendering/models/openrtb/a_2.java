// Stand-in for an OpenRTB model of the CAS mediation SDK's Prebid part (not served).
package com.velvovik.adapters.exchange.rendering.models.openrtb;

public class a_2 {
    public Object c;
    public Object d;
    public Object f;
    public Object g;
    public Object h;
    public Object i_3;
    public Object k;
}
