/*
 * Base modifier node whose four intrinsic size queries pass the given size straight to the wrapped
 * measurable. Subclasses therefore change only measurement and placement, while intrinsic width
 * and height are always those of the child itself.
 */
package app.animation;

import measure.MeasurableItem;
import modifier.ModifierNode;
import node.IntrinsicScope;
import node.LayoutNodeModifier;

public abstract class SlideLayoutNode extends ModifierNode implements LayoutNodeModifier {
    @Override
    public final int maxIntrinsicHeight(IntrinsicScope scope, MeasurableItem measurable, int size) {
        return measurable.maxIntrinsicHeight(size);
    }

    @Override
    public final int maxIntrinsicWidth(IntrinsicScope scope, MeasurableItem measurable, int size) {
        return measurable.maxIntrinsicWidth(size);
    }

    @Override
    public final int minIntrinsicHeight(IntrinsicScope scope, MeasurableItem measurable, int size) {
        return measurable.minIntrinsicHeight(size);
    }

    @Override
    public final int minIntrinsicWidth(IntrinsicScope scope, MeasurableItem measurable, int size) {
        return measurable.minIntrinsicWidth(size);
    }
}
