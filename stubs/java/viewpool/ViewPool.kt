// Stand-in for DivKit's view pool (not served).
package viewpool

import android.view.View

interface ViewPool {
    fun getViewByTag(tag: String): View

    fun putEntry(tag: String, factory: ViewFactory, n: Int)
}

fun interface ViewFactory {
    fun createView(): View
}
