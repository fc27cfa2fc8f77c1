package com.google.android.material.textfield;

import android.view.View;

/** The clear-text end icon's helper: d is the icon view it fades. */
public class h_2 {
    public final View d;

    public h_2(View d) {
        this.d = d;
    }
}
