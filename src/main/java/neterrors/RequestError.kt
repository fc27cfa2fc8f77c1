package neterrors

/** The error a request ends with. */
typealias RequestError = network.RequestError
