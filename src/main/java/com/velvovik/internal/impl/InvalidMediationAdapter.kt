package com.velvovik.internal.impl

import com.velvovik.mediation.AdapterBase
import com.velvovik.mediation.AdapterInfo
import errors.AdapterException

/**
 * Placeholder adapter that reports "Invalid" versions and carries the given error message.
 */
internal class InvalidMediationAdapter(
    identifier: String,
    message: String?
) : AdapterBase(identifier) {
    init {
        // State code reported for an invalid adapter
        setState(52)
        errorMessage = message
    }

    override val versionAndVerify: String
        get() = "Invalid"

    override val adapterVersion: String
        get() = "Invalid"

    override val requiredVersion: String
        get() = ""

    override val verifyError: String
        get() = "Invalid"

    override fun prepareSettings(settings: AdapterInfo) {}

    override fun initMain() {
        // Initialization of this adapter always fails.
        throw AdapterException("Invalid", 0)
    }
}
