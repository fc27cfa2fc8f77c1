package A9

// Kotlin's function types under the names the R8 build gave them.
typealias a_2 = () -> Unit
typealias l_2 = (Any?) -> Unit
