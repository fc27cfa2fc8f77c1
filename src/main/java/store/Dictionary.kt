package store

/** A JSON element. */
interface Dictionary

/** A JSON object: its elements by key, in the order they were put. */
class CacheSnapshot(val content: Map<String, Dictionary>) : Dictionary
