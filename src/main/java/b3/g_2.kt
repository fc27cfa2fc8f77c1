package b3

/** A function run over an open database, giving a result. */
interface g_2 {
    fun apply(db: Any): Any
}
