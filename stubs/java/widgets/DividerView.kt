// Stand-in for DivKit's separator view (not served).
package widgets

import android.content.Context
import android.view.View

class DividerView(context: Context) : View(context) {
    @JvmField var dividerColor = 0
    @JvmField var isHorizontal = true
}
