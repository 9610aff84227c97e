package positioning

import app.positioning.GridPoint

/** A point of the floor map with its weight, 0 to 1 (the heat map of likely positions). */
class WeightedPoint(val point: GridPoint, val weight: Double)
