// Stand-in for Firebase Auth's identity-provider sign-in activity (not served).
package com.google.firebase.auth.internal;

import android.app.Activity;

public class GenericIdpActivity extends Activity {
}
