package app.positioning

/**
 * One beacon site of the floor map: its id, its map position and the three values the table gives
 * for it, kept unchanged for the positioning library.
 */
class Site(
    val id: Int,
    val x: Float,
    val y: Float,
    val value1: Double,
    val value2: Double,
    val value3: Double,
)
