// Stand-in for RxJava's Consumer of a value (not served).
package consumer

fun interface ValueConsumer {
    fun accept(value: Any?)
}
