package combiners

/** Combines the values of several sources, in source order, into one. */
interface ArrayFunction {
    fun apply(values: Array<Any?>): Any?
}
