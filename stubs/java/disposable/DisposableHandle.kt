// Stand-in for RxJava's Disposable (not served).
package disposable

interface DisposableHandle
