package json

/** Default value and validity check of one JSON value type. */
interface JsonArraySource {
    fun getJsonArray(): Any

    fun isJsonArray(value: Any): Boolean
}
