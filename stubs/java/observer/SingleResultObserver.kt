// Stand-in for RxJava's SingleObserver: the served RxJava's (2.2.21, 3.1.12) onSuccess takes a non-null value, and this one onSuccess(Any?).
package observer

import io.reactivex.rxjava3.disposables.Disposable as DisposableHandle

interface SingleResultObserver {
    fun onSubscribe(disposable: DisposableHandle)

    fun onSuccess(value: Any?)

    fun onError(error: Throwable)
}
