/*
 * Orders candidate sizes by the score a ScaleStrategy gives them against one target size.
 */
package app.scaling;

import java.util.Comparator;

import geometry.RoundaboutWidgetHolder;

public final class ScaleComparator implements Comparator {
    public final RoundaboutWidgetHolder target;
    public final ScaleStrategy strategy;

    public ScaleComparator(ScaleStrategy strategy, RoundaboutWidgetHolder target) {
        this.strategy = strategy;
        this.target = target;
    }

    @Override
    public final int compare(Object left, Object right) {
        RoundaboutWidgetHolder a = (RoundaboutWidgetHolder) left;
        RoundaboutWidgetHolder b = (RoundaboutWidgetHolder) right;

        RoundaboutWidgetHolder t = this.target;
        ScaleStrategy strategy = this.strategy;

        float scoreL = strategy.computeScore(a, t);
        float scoreR = strategy.computeScore(b, t);

        // Arguments are swapped so that higher scores sort first. Scores are recomputed on every
        // comparison and are not cached.
        return Float.compare(scoreR, scoreL);
    }
}
