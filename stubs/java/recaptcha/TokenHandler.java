// Stand-in for a Firebase Auth reCAPTCHA internal (not served): continues a call with a token.
package recaptcha;

public interface TokenHandler {
    Object onToken(String token);
}
