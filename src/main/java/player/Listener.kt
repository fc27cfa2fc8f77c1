package player

/** What a request reports its parsed response or error to. */
typealias Listener = networking.RequestListener
