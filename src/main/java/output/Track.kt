/*
 * Track is a marker; TrackProvider returns one for an id and flag.
 */
package output

interface Track

interface TrackProvider {
    fun track(id: Int, flag: Boolean): Track
}
