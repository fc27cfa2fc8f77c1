package holders

/** A pending app-open load: state is the caller's load state, told of a failure. */
class AppOpenHolder(@JvmField val state: Any?)
