// Stand-in for DivKit's separator style (not served).
package div

import expressions.ExpressionResolver

class DividerStyle(@JvmField val color: Value, @JvmField val orientation: Value) {
    /** A value given as an expression. */
    fun interface Value {
        fun evaluate(resolver: ExpressionResolver): Any
    }
}

enum class Orientation { HORIZONTAL, VERTICAL }
