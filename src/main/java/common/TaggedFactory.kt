/*
 * Pairs a source object, possibly null, with an integer kind, both as public Java fields.
 */
package common

class TaggedFactory(@JvmField val source: Any?, @JvmField val kind: Int)
