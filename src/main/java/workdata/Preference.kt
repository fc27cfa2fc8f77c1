package workdata

/** WorkManager's stored key and long value. */
typealias Preference = androidx.work.impl.model.Preference
