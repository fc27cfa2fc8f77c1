// Stand-in for Media3/ExoPlayer's TrackSelector (not served).
package trackselection

interface TrackSelector
