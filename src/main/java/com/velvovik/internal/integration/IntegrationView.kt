package com.velvovik.internal.integration

import android.content.Context
import android.widget.LinearLayout
import android.widget.TextView

/** One line of the integration check: a network and its state. */
class IntegrationEntry(val name: String, val state: String)

/** The integration check screen: one row per entry. */
class IntegrationView(context: Context) : LinearLayout(context) {
    init {
        orientation = VERTICAL
    }

    fun display(entry: IntegrationEntry) {
        addView(TextView(context).apply { text = "${entry.name}: ${entry.state}" })
    }
}
