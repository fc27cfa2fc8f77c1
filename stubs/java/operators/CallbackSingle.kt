// Stand-in for RxJava's doOnSuccess / doOnError operator (not served): its side-effect consumer.
package operators

class CallbackSingle(@JvmField val callback: Any?)
