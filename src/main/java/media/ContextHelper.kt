/*
 * Holds a Context, and TaggedAction holds just an integer kind.
 */
package media

import android.content.Context

class ContextHelper(@JvmField val context: Context)

class TaggedAction(@JvmField val kind: Int)
