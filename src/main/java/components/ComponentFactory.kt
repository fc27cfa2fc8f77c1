package components

/** Builds a Firebase component from its container. */
typealias ComponentFactory = com.google.firebase.components.ComponentFactory<Any>
