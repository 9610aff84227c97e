package app.coroutines4

import xg.PlayerRepository
import xg.PlayerStateStore

/** Joins the player's repository and state store (AppComponent2 case 59). */
class PlaybackCoordinator(val playerRepository: PlayerRepository, val playerStateStore: PlayerStateStore)
