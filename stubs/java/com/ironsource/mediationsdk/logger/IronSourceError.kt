// Stand-in for the IronSource SDK (not served): an error code and its message.
package com.ironsource.mediationsdk.logger

class IronSourceError(private val code: Int, private val message: String) {
    fun getErrorCode(): Int = code

    fun getErrorMessage(): String = message

    override fun toString(): String = "errorCode:$code, errorMessage:$message"

    companion object {
        const val NO_FILL = 509
    }
}
