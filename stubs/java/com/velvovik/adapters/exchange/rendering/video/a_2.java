// Stand-in for the CAS mediation SDK's Prebid video progress tracker (not served): a the last
// position, c the video duration, h the VAST duration (-1 when none); all in ms.
package com.velvovik.adapters.exchange.rendering.video;

public class a_2 {
    public long a;
    public long c;
    public long h = -1L;
}
