// Stand-in for the over-scroll decor library's ScrollView adapter: the served ScrollViewOverScrollDecorAdapter's constructor takes only the ScrollView, not (ScrollView, Int). It tells whether a ScrollView sits at
// either end of its content.
package overscroll

import android.view.View
import android.widget.ScrollView

class ScrollViewAdapter(val view: ScrollView, val kind: Int) {
    fun isInAbsoluteStart(): Boolean = !view.canScrollVertically(-1)

    fun isInAbsoluteEnd(): Boolean = !view.canScrollVertically(1)
}
