package storage

import rawjson.RawJson

/** Keeps raw JSON objects by id; writing an id again replaces its object. */
class RawJsonStorage {
    val stored = LinkedHashMap<String, RawJson>()

    /** actionOnError 1 aborts the whole write on the first error; nothing fails in memory. */
    fun write(actionOnError: Int, vararg raw: RawJson): Result {
        for (json in raw) stored[json.id] = json
        return Result(emptyList())
    }

    class Result(val errors: List<Exception>)
}
