package com.google.android.play.core.appupdate;

import android.content.Context;

/** The app-update service's context holder, made from the app's context. */
public class j {
    public final Context context;

    public j(Context context) {
        this.context = context;
    }
}
