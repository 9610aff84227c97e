package app.positioning

/** A point of the floor map's grid (the same x and y grid as the sites). */
class Pt(val x: Float, val y: Float)

/** The name the tracker, the overlay and the positioning library give the grid point. */
typealias GridPoint = Pt
