package components

/** A Firebase dependency key: a type under a qualifier annotation. */
typealias QualifiedKey<T> = com.google.firebase.components.Qualified<T>
