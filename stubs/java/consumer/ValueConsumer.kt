// Stand-in for RxJava's Consumer of a value: the served RxJava's Consumer<T> (2.2.21, 3.1.12) takes a non-null value, and this one accept(Any?).
package consumer

fun interface ValueConsumer {
    fun accept(value: Any?)
}
