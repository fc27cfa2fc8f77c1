// Stand-in for DivKit's border helpers (not served): DivKit is not rebuilt, so no border counts as blank and its values are always read.
package extensions

import border.Border

object ViewExtensions {
    @JvmStatic
    fun isBlank(border: Border): Boolean = false
}
