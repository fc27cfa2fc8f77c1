/*
 * Aliases Gson's object constructor and exposes Gson's UnsafeAllocator instance as a static field.
 */
package instance

import com.google.gson.internal.ObjectConstructor
import com.google.gson.internal.UnsafeAllocator

typealias InstanceConstructor = ObjectConstructor<Any?>

object InstanceAllocator {
    @JvmField
    val DEFAULT: UnsafeAllocator = UnsafeAllocator.INSTANCE
}
