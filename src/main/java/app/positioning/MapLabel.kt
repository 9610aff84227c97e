/*
 * One text label drawn at map coordinates; highlighted picks its fill colour.
 */
package app.positioning

internal class MapLabel(
    val x: Float,
    val y: Float,
    val number: String,
    val highlighted: Boolean
)
