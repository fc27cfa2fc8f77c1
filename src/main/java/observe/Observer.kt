package observe

/** Gson's maker of new objects of one type. */
typealias Observer = com.google.gson.internal.ObjectConstructor<Any>
