package netlisteners

/** What a request reports its parsed response or error to. */
typealias ParsedListener = networking.RequestListener
