package app.handlers

/** An action run later, e.g. by a sheet when it is passed; its result is not used. */
typealias Action = () -> Any?
