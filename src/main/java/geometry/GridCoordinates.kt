package geometry

/** A coordinate that the positioning library returns, on the floor map's grid (app.positioning.Pt). */
fun Double.toGridCoordinate(): Float = toFloat()
