// Stand-in for a Firebase Auth internal (not served): ends a sign-in activity that can't go on.
package com.google.android.gms.internal.firebase_auth_api;

import android.app.Activity;

public final class zzadk {
    public static void zzb(Activity activity, String applicationId) {
        activity.finish();
    }
}
