/*
 * Holds a TextView; Encodings.DEFAULT names US-ASCII as the charset.
 */
package text

import android.widget.TextView
import java.nio.charset.Charset

class TextHelper(@JvmField val view: TextView)

object Encodings {
    @JvmField
    val DEFAULT: Charset = Charsets.US_ASCII
}
