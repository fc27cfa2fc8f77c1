// Stand-in for the CAS mediation SDK's native ad content (not served): q the AdMob ad; a headline,
// b body, c call to action, d/e icon, f/g main image, h rating, i_3 advertiser, j store, k price,
// l has video, m aspect ratio, n ad label, p media height.
package com.velvovik.adapters.admob;

import android.graphics.drawable.Drawable;
import android.net.Uri;

import com.google.android.gms.ads.nativead.NativeAd;

public class g_2 {
    public NativeAd q;
    public String a;
    public String b;
    public String c;
    public Drawable d;
    public Uri e;
    public Drawable f;
    public Uri g;
    public Double h;
    public String i_3;
    public String j;
    public String k;
    public boolean l;
    public float m;
    public String n;
    public int p;
}
