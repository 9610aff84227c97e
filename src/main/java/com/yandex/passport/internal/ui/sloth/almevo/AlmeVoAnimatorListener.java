/*
 * Listens to an animator and, when it ends, sets the slab layout's style height to -1 if the
 * target height it was built with is 0. The start, repeat and cancel callbacks do nothing. The
 * only constructor fixes the variant at 0, so the end callback is the only one that acts.
 */
package com.yandex.passport.internal.ui.sloth.almevo;

import android.animation.Animator;

/**
 * The slab layout's animation listener (variant 0), where payload is the target height. (The
 * circular progress ring's variant merged in here belongs to the androidx drawable, which has it.)
 */
public final class AlmeVoAnimatorListener implements Animator.AnimatorListener {

    /**
     * Chosen in every callback, but the only constructor sets it to 0.
     */
    public final int variant;

    /**
     * Cast to AlmeVoSlabLayout in onAnimationEnd, so it must be that layout.
     */
    public final Object owner;

    /**
     * The target height as a boxed Integer. It may be null, and the end callback tests for that.
     */
    public final Object payload;

    public AlmeVoAnimatorListener(Integer num, AlmeVoSlabLayout almeVoSlabLayout) {
        this.variant = 0;
        this.payload = num;
        this.owner = almeVoSlabLayout;
    }

    private final void noOpStart(Animator animator) {
    }

    private final void noOpEnd(Animator animator) {
    }

    private final void noOpRepeat(Animator animator) {
    }

    private final void noOpCancel(Animator animator) {
    }

    private final void noOpPause(Animator animator) {
    }

    @Override
    public final void onAnimationCancel(final Animator animator) {
        final int i = this.variant;
    }

    @Override
    public final void onAnimationEnd(final Animator animator) {
        switch (this.variant) {
            case 0:
                Integer num = (Integer) this.payload;
                // A null payload or any nonzero height leaves the style unchanged. For example,
                // payload 0 sets the height to -1, and payload 120 does nothing.
                if (num != null && num.intValue() == 0) {
                    ((AlmeVoSlabLayout) this.owner).getStyle().height = -1;
                }
                break;
        }
    }

    @Override
    public final void onAnimationRepeat(final Animator animator) {
        final int i = this.variant;
        switch (i) {
            case 0:
                break;
        }
    }

    @Override
    public final void onAnimationStart(final Animator animator) {
        final int i = this.variant;
        switch (i) {
            case 0:
                break;
        }
    }

}
