// Stand-in for DivKit's binding context, view, action dispatcher and expression (not served).
package div

class BindingContext(@JvmField val divView: DivView, @JvmField val resolver: Any?)

open class DivView(@JvmField val dataTag: Any?) {
    open fun getActionHandler(): Any? = null
}

interface ActionDispatcher {
    fun handleAction(divView: DivView?, resolver: Any?, action: Any, reason: String, target: String?, actionHandler: Any?): Boolean
}

fun interface Expression {
    fun evaluate(resolver: Any?): Any
}
