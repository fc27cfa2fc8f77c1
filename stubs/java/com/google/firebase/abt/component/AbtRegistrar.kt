// Stand-in for Firebase A/B Testing (firebase-abt, not served): its registrar's component factory.
package com.google.firebase.abt.component

import android.content.Context
import com.google.firebase.components.ComponentContainer

class AbtRegistrar {
    companion object {
        /** Builds the A/B testing component for the app's context. */
        @JvmStatic
        fun a(container: ComponentContainer): Any = AbtComponent(container.get(Context::class.java))
    }
}

/** The A/B testing component of one app. */
class AbtComponent(val context: Context)
