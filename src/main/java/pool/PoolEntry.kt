/*
 * A mutable pair of nullable key and value fields, both starting null.
 */
package pool

class PoolEntry {
    @JvmField var key: Any? = null
    @JvmField var value: Any? = null
}
