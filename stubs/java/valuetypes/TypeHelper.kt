// Stand-in for DivKit's value type helper (not served).
package valuetypes

import android.net.Uri

interface TypeHelper {
    fun isUri(value: Any): Boolean

    fun getUri(): Uri
}
