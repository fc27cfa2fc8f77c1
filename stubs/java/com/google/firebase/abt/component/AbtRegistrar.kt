// Stand-in for Firebase A/B Testing: the served firebase-abt (21.1.1) AbtRegistrar has no public static a(ComponentContainer); its component factory is a private lambda.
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
