package app.random

import java.util.Random

/** Hands out the java.util.Random to draw from (Kotlin's platform Random role). */
abstract class RandomProvider {
    abstract fun getRandom(): Random
}

/** One Random per thread. */
class RandomHolder(@JvmField val kind: Int) : ThreadLocal<Random>() {
    override fun initialValue(): Random = Random()
}
