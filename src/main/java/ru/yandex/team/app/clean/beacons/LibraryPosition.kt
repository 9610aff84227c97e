package ru.yandex.team.app.clean.beacons

import app.positioning.GridPoint
import app.positioning.Position as TrackerPosition

/**
 * The library's position, of another version than app.positioning.Position: its mean error is the
 * point's deviation; it gives no heading deviation (NaN), and its max error has no field there.
 */
internal fun Position(coordinates: GridPoint, direction: Double, meanError: Double, maxError: Double) =
    TrackerPosition(point = coordinates, deviation = meanError, heading = direction, headingDeviation = Double.NaN)
