package R2

/** Transforms an event into what the transport sends. */
typealias e_2 = com.google.android.datatransport.Transformer<Any, Any>
