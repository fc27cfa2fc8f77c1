/*
 * Exception type that carries a lookup-failure message.
 */
package app.events

class IdNotFoundException : Exception {
    constructor(key: String) : super("ID not found with key $key")
    /**
     * The Int only picks this overload.
     */
    constructor(message: String, ignored: Int) : super(message)
}
