/*
 * Wraps a single Int value in one immutable public field.
 */
package params

class IntParam(@JvmField val value: Int)
