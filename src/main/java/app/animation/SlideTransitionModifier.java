/*
 * Layout modifier that animates a child's size, offset and slide while a visibility transition
 * runs. During lookahead it only measures the child and records its size in lastSize. In the main
 * pass, when visibleCheck returns true, it reads each optional deferred animation using the
 * recorded size as the base. It then constrains the animated size, aligns the child within it, and
 * places the child with offsets and a layer block built from the fade, scale and origin values. If
 * visibleCheck is false, the child is measured and placed unchanged. Until lookahead records a
 * size, the live measurement serves as the base.
 */
package app.animation;

import androidx.compose.animation.AnimationModifierKt;
import app.bouncer.filter.ParsingLambda;
import app.bouncer.filter.PlacementAction;
import app.core3.AnimatedValue;
import app.core3.DeferredAnimation;
import app.core3.VisibilityTransition;
import collections.EmptyEntryMap;
import functions.NoArgFunction;
import measure.MeasurableItem;
import measure.MeasureContext;
import measure.MeasureOutcome;
import measure.PlacedItem;
import modifier.AlignmentRule;
import modifier.DefaultAlignments;
import unit.ConstraintsUtils;
import unit.LayoutDir;
import unit.PackedOffset;
import unit.PackedSize;

public final class SlideTransitionModifier extends SlideLayoutNode {
    /**
     * Selector with variant 0, passed as the spec source for the enter-transition size animation.
     */
    public final SpecSelector enterPlacement;
    public EnterSpec enterData;
    public DeferredAnimation enterTransition;
    /**
     * Selector with variant 1; it serves as the spec for the change-transition slide offset.
     */
    public final SpecSelector exitPlacement;
    public ExitSpec exitData;
    public DeferredAnimation exitTransition;
    /**
     * Alignment cached for the duration of one transition. It is cleared once the current state
     * equals the target, so the next transition chooses again.
     */
    public AlignmentRule sizeOverride;
    public VisibilityTransition visibility;
    public DeferredAnimation changeTransition;
    /**
     * Width sits in the high 32 bits and height in the low 32. The field holds InvalidSize until a
     * lookahead measure runs, and again after onReset.
     */
    public long lastSize;
    public TransitionAnimations transitionState;
    /**
     * Decides, in the main pass, whether animated layout is applied at all.
     */
    public NoArgFunction visibleCheck;

    public SlideTransitionModifier(VisibilityTransition visibility, DeferredAnimation enterTransition, DeferredAnimation exitTransition, DeferredAnimation changeTransition, EnterSpec enterData, ExitSpec exitData, NoArgFunction visibleCheck, TransitionAnimations transitionState) {
        this.visibility = visibility;
        this.enterTransition = enterTransition;
        this.exitTransition = exitTransition;
        this.changeTransition = changeTransition;
        this.enterData = enterData;
        this.exitData = exitData;
        this.visibleCheck = visibleCheck;
        this.transitionState = transitionState;
        this.lastSize = AnimationModifierKt.InvalidSize;
        ConstraintsUtils.create(0, 0, 15);
        this.enterPlacement = new SpecSelector(this, 0);
        this.exitPlacement = new SpecSelector(this, 1);
    }

    @Override
    public final void onReset() {
        // After a reset, main-pass measures fall back to the live measured size until lookahead
        // records a size again.
        this.lastSize = AnimationModifierKt.InvalidSize;
    }

    /**
     * When entering (PreEnter to Visible), prefers the enter spec's changeSize alignment and
     * otherwise prefers the exit spec's. It falls back to the other spec's alignment, and returns
     * null if neither spec has one.
     */
    public final AlignmentRule findActiveTransition() {
        AlignmentRule enterAnim;
        if (this.visibility.segment().isTransitioning(AnimationPhase.PreEnter, AnimationPhase.Visible)) {
            DeletableAccountData deletableAccountData = this.enterData.data.changeSize;
            if (deletableAccountData != null && (enterAnim = deletableAccountData.alignment) != null) {
                return enterAnim;
            }
            DeletableAccountData deletableAccountData2 = this.exitData.data.changeSize;
            return deletableAccountData2 != null ? deletableAccountData2.alignment : null;
        }
        DeletableAccountData deletableAccountData3 = this.exitData.data.changeSize;
        if (deletableAccountData3 != null) {
            AlignmentRule enterAnim2 = deletableAccountData3.alignment;
            if (enterAnim2 != null) {
                return enterAnim2;
            }
        }
        DeletableAccountData deletableAccountData4 = this.enterData.data.changeSize;
        return deletableAccountData4 != null ? deletableAccountData4.alignment : null;
    }

    @Override
    public final MeasureOutcome measure(MeasureContext measureContext, MeasurableItem measurable, long constraints) {
        // When the transition is at rest, the cached alignment is dropped.
        if (this.visibility.currentState() == this.visibility.targetState.getValue()) {
            this.sizeOverride = null;
        } else if (this.sizeOverride == null) {
            AlignmentRule activeTransition = findActiveTransition();
            // DEFAULT fills in when neither spec supplies an alignment, so the override is
            // non-null for the whole transition.
            this.sizeOverride = activeTransition == null ? DefaultAlignments.DEFAULT : activeTransition;
        }
        boolean lookahead = measureContext.isLookahead();
        EmptyEntryMap emptyMap = EmptyEntryMap.INSTANCE;
        if (lookahead) {
            // The lookahead pass only records the measured size.
            PlacedItem placed = measurable.measure(constraints);
            // The mask keeps a negative height from sign-extending over the width. Example: width
            // 100 and height 50 pack to 0x0000006400000032.
            long size = (long) placed.width << 32 | placed.height & 0xffffffffL;
            this.lastSize = size;
            // Unpacks the same long back into width and height for the layout call.
            return measureContext.layout((int) (size >> 32), (int) (0xffffffffL & size), emptyMap, new PlacementAction(placed, 3));
        }
        // If this returns false, the final branch measures and places the child without any
        // animation.
        if ((Boolean) this.visibleCheck.invoke()) {
            TransitionAnimations state = this.transitionState;
            DeferredAnimation fadeAnimation = state.fadeAnimation;
            EnterSpec enter = state.enter;
            ExitSpec exit = state.exit;
            // Every animation here is optional: a missing animation leaves its value null, and the
            // layer block receives that null.
            AnimatedValue fadeValue = fadeAnimation != null ? fadeAnimation.animate(new SpecLambda(enter, exit, 0), new SpecLambda(enter, exit, 1)) : null;
            DeferredAnimation scaleAnimation = state.scaleAnimation;
            AnimatedValue scaleValue = scaleAnimation != null ? scaleAnimation.animate(new SpecLambda(enter, exit, 2), new SpecLambda(enter, exit, 3)) : null;
            if (state.transition.currentState() == AnimationPhase.PreEnter) {
                TransitionData exitTransitionData = exit.data;
            } else {
                TransitionData exitTransitionData = exit.data;
            }
            DeferredAnimation originAnimation = state.originAnimation;
            // The origin animation uses a fixed spec from TransitionDefaults rather than a
            // SpecLambda.
            AnimatedValue originValue = originAnimation != null ? originAnimation.animate(TransitionDefaults.ORIGIN_SPEC, new ParsingLambda(null, enter, exit, 3)) : null;
            ParsingLambda layerBlock = new ParsingLambda(fadeValue, scaleValue, originValue, 2);
            PlacedItem placed = measurable.measure(constraints);
            long measuredSize = (long) placed.width << 32 | placed.height & 0xffffffffL;
            long baseSize;
            // Prefers the size recorded by lookahead as the base; without one, the current
            // measurement is used.
            if (!PackedSize.equal(this.lastSize, AnimationModifierKt.InvalidSize)) {
                baseSize = this.lastSize;
            } else {
                baseSize = measuredSize;
            }
            DeferredAnimation enterTransition = this.enterTransition;
            AnimatedValue sizeValue;
            if (enterTransition != null) {
                SizeLambda sizeLambda = new SizeLambda(this, baseSize, 0);
                sizeValue = enterTransition.animate(this.enterPlacement, sizeLambda);
            } else {
                sizeValue = null;
            }
            // Takes the animated size if there is one, otherwise the measured size, and coerces it
            // into the constraints so the layout stays inside them.
            long targetSize = ConstraintsUtils.constrain(constraints, sizeValue != null ? ((PackedSize) sizeValue.getValue()).packed : measuredSize);
            DeferredAnimation exitTransition = this.exitTransition;
            // The offset is 0 when there is no exit transition.
            long offset = exitTransition != null ? ((PackedOffset) exitTransition.animate(TransitionDefaults.OFFSET_SPEC, new SizeLambda(this, baseSize, 1)).getValue()).packed : 0L;
            DeferredAnimation changeTransition = this.changeTransition;
            long slideOffset;
            if (changeTransition != null) {
                SizeLambda sizeLambda = new SizeLambda(this, baseSize, 2);
                slideOffset = ((PackedOffset) changeTransition.animate(this.exitPlacement, sizeLambda).getValue()).packed;
            } else {
                slideOffset = 0L;
            }
            AlignmentRule alignment = this.sizeOverride;
            // Adds the offset that aligns the base size inside the target size, computed for
            // left-to-right layout only, to the slide offset. With no alignment, only the slide
            // offset applies.
            long alignedOffset = PackedOffset.plus(alignment != null ? alignment.align(baseSize, targetSize, LayoutDir.Ltr) : 0L, slideOffset);
            // The layout reports the constrained target size, while the child keeps its own
            // measured size and is placed at the combined offsets.
            return measureContext.layout((int) (targetSize >> 32), (int) (0xffffffffL & targetSize), emptyMap, new PlaceLambda(placed, alignedOffset, offset, layerBlock, 0));
        }
        PlacedItem placed = measurable.measure(constraints);
        // Reports the child's measured size directly, with no constraint coercion and no offset.
        return measureContext.layout(placed.width, placed.height, emptyMap, new PlacementAction(placed, 4));
    }
}
