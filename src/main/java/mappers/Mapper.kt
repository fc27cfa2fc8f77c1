package mappers

/** Maps one value to another. */
interface Mapper {
    fun apply(o: Any?): Any?
}
