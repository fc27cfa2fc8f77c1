/*
 * A single create method that returns a non-null value of any type.
 */
package providers

interface ValueFactory {
    fun create(): Any
}
