package divmodel

/** A parsed layout and the errors met while parsing it. */
class DivPayload(val parsingErrors: List<Throwable>)
