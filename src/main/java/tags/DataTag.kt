package tags

/** Identifies one layout's data. */
class DataTag(val id: String)
