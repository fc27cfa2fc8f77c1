package timing

/** An entry that holds for a time range. */
class TimedEntry(@JvmField val range: LongRange)
