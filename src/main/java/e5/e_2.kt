package e5

/** Builds a Firebase component from its container. */
typealias e_2 = com.google.firebase.components.ComponentFactory<Any>
