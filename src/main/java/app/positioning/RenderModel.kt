package app.positioning

import positioning.WeightedPoint

/** What the positioning overlay draws: the position (from), its target, the site labels and the weighted beacons. */
internal class RenderModel(
    val from: GridPoint?,
    val to: GridPoint?,
    val labels: List<MapLabel>,
    val beacons: List<WeightedPoint>,
)
