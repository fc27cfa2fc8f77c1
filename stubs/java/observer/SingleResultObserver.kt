// Stand-in for RxJava's SingleObserver (not served).
package observer

import disposable.DisposableHandle

interface SingleResultObserver {
    fun onSubscribe(disposable: DisposableHandle)

    fun onSuccess(value: Any?)

    fun onError(error: Throwable)
}
