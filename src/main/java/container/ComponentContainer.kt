package container

/** What a Firebase component factory gets its dependencies from. */
typealias ComponentContainer = com.google.firebase.components.ComponentContainer
