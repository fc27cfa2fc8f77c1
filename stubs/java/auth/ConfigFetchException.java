// Stand-in for Firebase Auth's reCAPTCHA config-fetch exception (not served).
package auth;

public class ConfigFetchException extends Exception {
    public ConfigFetchException(String message) {
        super(message);
    }
}
