package V5

import java.util.concurrent.atomic.AtomicInteger

/** The mediation layer's ad formats in use per app identifier (1 banner, 2 interstitial, 4 rewarded, 8 native, 64 app open). */
object AdFormats {
    private val formats = HashMap<String, AtomicInteger>()

    fun flagsOf(identifier: String): AtomicInteger = synchronized(formats) { formats.getOrPut(identifier) { AtomicInteger() } }

    fun addFormat(flags: AtomicInteger, format: Int) {
        flags.accumulateAndGet(format) { old, bit -> old or bit }
    }
}
