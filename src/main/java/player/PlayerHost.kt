package player

/** A player's owner: the controller that plays it and the id the controller knows it by. */
class PlayerHost(val controller: PlayerController, val playerId: Int)

/** Plays several players, each known by its id. */
interface PlayerController {
    fun setMuted(playerId: Int, muted: Boolean)
}
