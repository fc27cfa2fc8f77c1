package l2

/** What a Firebase component factory gets its dependencies from. */
typealias y0_2 = com.google.firebase.components.ComponentContainer
