/*
 * Implements Track as an immutable holder of two untyped values, a flag and a kind.
 */
package wrappers

import output.Track

class TaggedPair : Track {
    @JvmField val first: Any?
    @JvmField val second: Any?
    @JvmField val flag: Boolean
    @JvmField val kind: Int

    /**
     * The short constructor puts kind first and sets flag to false.
     */
    constructor(kind: Int, first: Any?, second: Any?) : this(first, second, false, kind)

    constructor(first: Any?, second: Any?, flag: Boolean, kind: Int) {
        this.first = first
        this.second = second
        this.flag = flag
        this.kind = kind
    }
}
