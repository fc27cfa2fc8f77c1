// Stand-in for RxJava's doOnSuccess / doOnError operator: the served RxJava has no public type of this shape (its SingleDoOnSuccess and SingleDoOnError are internal and keep the consumer in package-private fields onSuccess and onError, not a public callback).
package operators

class CallbackSingle(@JvmField val callback: Any?)
