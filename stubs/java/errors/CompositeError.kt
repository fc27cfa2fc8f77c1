// Stand-in for RxJava's CompositeException (not served): an error and the one raised while handling it.
package errors

class CompositeError(error: Throwable, second: Throwable) : RuntimeException("2 exceptions occurred.", error) {
    init {
        addSuppressed(second)
    }
}
