package tags

/** A manager ID as the key of its stored settings is made from it. */
class TaggedData(@JvmField val value: String)
