package updates

/** A provider module that holds the source its context comes from. */
class ContextProvider(@JvmField val source: Any?)
