// Stand-in for Firebase Auth's reCAPTCHA activity (not served).
package com.google.firebase.auth.internal;

import android.app.Activity;

public class RecaptchaActivity extends Activity {
}
