/*
 * Contract for scoring a candidate size against a wanted size and placing it as a rectangle.
 */
package app.scaling;

import android.graphics.Rect;

import geometry.RoundaboutWidgetHolder;

public abstract class ScaleStrategy {
    public abstract float computeScore(RoundaboutWidgetHolder preview, RoundaboutWidgetHolder want);

    public abstract Rect computeRect(RoundaboutWidgetHolder preview, RoundaboutWidgetHolder want);
}
