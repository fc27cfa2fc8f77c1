// Stand-in for a Firebase Auth internal (not served): string checks.
package com.google.android.gms.internal.firebase_auth_api;

public final class zzag {
    /** Whether s is null or empty. */
    public static boolean zzc(String s) {
        return s == null || s.isEmpty();
    }
}
