/*
 * Pairs a source object with an int kind, both as plain Java fields.
 */
package factories

class TaggedProvider(@JvmField val source: Any?, @JvmField val kind: Int)
