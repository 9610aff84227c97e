/*
 * An estimated point with its heading, each with a deviation value.
 */
package app.positioning

data class Position(
    val point: GridPoint,
    val deviation: Double,
    val heading: Double,
    val headingDeviation: Double,
)
