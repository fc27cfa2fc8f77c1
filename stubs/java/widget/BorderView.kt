// Stand-in for DivKit's border-supporting view (not served).
package widget

import android.view.View
import border.Border
import expression.ValueResolver

interface BorderView {
    fun setBorder(border: Border?, view: View, resolver: ValueResolver)
}
