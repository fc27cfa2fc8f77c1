// Stand-in for the reCAPTCHA action (not served): the action a token is asked for.
package com.google.android.recaptcha;

public final class RecaptchaAction {
}
