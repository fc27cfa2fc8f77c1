// Stand-in for the CAS mediation SDK's script storage (not served): its preferences and its folder.
package com.velvovik.adapters.exchange.rendering.sdk.scripts;

import android.content.SharedPreferences;

import java.io.File;

public class a_2 {
    public final SharedPreferences a;
    public final File b;

    public a_2(SharedPreferences a, File b) {
        this.a = a;
        this.b = b;
    }
}
