/*
 * Maps one nullable value to another through its single apply method.
 */
package functions

interface ItemFunction {
    fun apply(obj: Any?): Any?
}
