// Stand-in for a Media3/ExoPlayer player listener type: the code does not show which one, so no served type can be matched to it.
package events

interface PlayerEventListener
