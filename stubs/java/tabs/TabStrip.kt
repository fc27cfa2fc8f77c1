// Stand-in for DivKit's tab title strip (not served): its tabs, items and listener.
package tabs

class Tab(@JvmField val position: Int)

class TabStrip(@JvmField val items: List<Any?>?) {
    @JvmField
    var listener: Any? = null
}

interface TabSelectionListener {
    fun selectPage(tab: Tab)

    fun onItemClicked(tab: Tab)
}
