// Stand-in for a Firebase Auth internal (not served): the reCAPTCHA config of a project.
package com.google.android.gms.internal.firebase_auth_api;

public class zzagm {
    private final String siteKeyPath;

    public zzagm(String siteKeyPath) {
        this.siteKeyPath = siteKeyPath;
    }

    /** The site key's resource path, e.g. "projects/p/keys/k". */
    public String zza() {
        return siteKeyPath;
    }
}
