/*
 * Bundles four Dependency fields, two Component markers and an untyped config; TrackFactory hands
 * out a Track for an id and flag.
 */
package runtime

import deps.Dependency
import output.Track

interface Component

interface TrackFactory {
    fun track(id: Int, flag: Boolean): Track
}

class ServiceBundle(
    @JvmField val first: Dependency,
    @JvmField val second: Dependency,
    @JvmField val third: Dependency,
    @JvmField val fourth: Dependency,
    @JvmField val firstComponent: Component,
    @JvmField val secondComponent: Component,
    @JvmField val config: Any,
)
