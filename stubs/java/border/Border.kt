// Stand-in for DivKit's border (not served).
package border

import expression.ValueResolver

class Border(@JvmField val hasShadow: Value, @JvmField val shadow: Any?) {
    /** A value given as an expression. */
    fun interface Value {
        fun evaluate(resolver: ValueResolver): Any
    }
}
