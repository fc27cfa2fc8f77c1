package errors

/** A network adapter that cannot start, with its error code. */
class AdapterException(message: String, val code: Int) : Exception(message)
