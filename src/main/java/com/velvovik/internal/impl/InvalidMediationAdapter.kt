/*
 * A placeholder adapter for an identifier that could not be set up. It keeps the given error
 * message and a fixed status, reports "Invalid" for its version fields, ignores settings, and
 * throws when initMain is called.
 */
package com.velvovik.internal.impl

import com.velvovik.mediation.MediationAdapter
import com.velvovik.mediation.AdapterInfo
import errors.AdapterException

internal class InvalidMediationAdapter(
    identifier: String,
    message: String?
) : MediationAdapter(identifier) {
    init {
        // State code reported for an invalid adapter
        status = 52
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
        throw AdapterException("Invalid", 0)
    }
}
