// Stand-in for RxJava's Consumer of an error (not served).
package callbacks

fun interface ErrorConsumer {
    fun accept(error: Throwable)
}
