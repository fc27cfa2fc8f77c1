/*
 * One method that creates a holder and returns it untyped.
 */
package provider

interface HolderFactory {
    fun createHolder(): Any
}
