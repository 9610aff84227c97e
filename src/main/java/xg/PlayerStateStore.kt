package xg

/** The player's state store (AppComponent2 case 62). */
class PlayerStateStore
