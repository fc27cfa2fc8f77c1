package variablestore

import components.ComponentRoot
import rawjson.RawJson

/** The stored values of a component root, kept in memory by id beside the root's storage. */
class VariableStore(val owner: ComponentRoot) {
    val entries = LinkedHashMap<String, RawJson>()

    companion object {
        @JvmStatic
        fun toStoreErrors(errors: List<Exception>): List<StoreError> = errors.map { StoreError(it) }
    }
}

/** A storage failure, as reported to an error collector. */
class StoreError(cause: Exception) : Exception(cause.message, cause)
