// Stand-in for Firebase Auth's reCAPTCHA site key cache (not served).
package recaptcha

import appcore.AppHandle
import com.google.android.gms.internal.firebase_auth_api.zzagm

class SiteKeyCache(@JvmField val app: AppHandle) {
    @JvmField
    val lock = Any()

    @JvmField
    var config: zzagm? = null

    /** Tenant to its reCAPTCHA client task. */
    @JvmField
    val clients = HashMap<String?, Any?>()
}
