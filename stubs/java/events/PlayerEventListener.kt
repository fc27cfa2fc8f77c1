// Stand-in for a Media3/ExoPlayer player listener type (not served).
package events

interface PlayerEventListener
