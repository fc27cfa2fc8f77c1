package collectors

import rawjson.RawJson

/** Adds the given entries (kind 17: the stored values of a component) to the list it is given. */
class EntryCollector(val kind: Int, val component: Any, private val entries: List<RawJson>) : (MutableList<RawJson>) -> Unit {
    override fun invoke(out: MutableList<RawJson>) {
        out.addAll(entries)
    }
}
