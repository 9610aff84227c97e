package com.yandex.passport.internal.ui.sloth.almevo;

import android.animation.Animator;
import progress.CircularProgressDrawable;
import progress.Ring;

/**
 * Listener shared by two uses. Variant 0 belongs to the slab layout, where payload is the target
 * height. Variant 1 drives a circular progress ring, where owner is the drawable and payload is
 * the ring.
 */
public final class AlmeVoAnimatorListener implements Animator.AnimatorListener {

    public final int variant;

    public final Object owner;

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
                // The null check comes first so a missing target does not throw when unboxed. Only
                // a target of 0 sets height to -1 once the animation ends.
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
            default:
                CircularProgressDrawable drawable = (CircularProgressDrawable) this.owner;
                Ring ring = (Ring) this.payload;
                drawable.applyTransformation(1.0f, ring, true);
                // Each cycle's end trims and rotation become the starting values for the next
                // cycle, so the arc continues smoothly.
                ring.mStartingStartTrim = ring.mStartTrim;
                ring.mStartingEndTrim = ring.mEndTrim;
                ring.mStartingRotation = ring.mRotation;
                // The color index steps through the ring colors and wraps with modulo. For
                // example, with 3 colors, index 2 goes to 0.
                ring.setColorIndex((ring.mColorIndex + 1) % ring.mColors.length);
                if (!drawable.mFinishing) {
                    drawable.mRotationCount += 1.0f;
                } else {
                    drawable.mFinishing = false;
                    // When finishing, the animator is restarted with a 1332 ms duration, and the
                    // arrow is hidden if it was shown.
                    animator.cancel();
                    animator.setDuration(1332L);
                    animator.start();
                    if (ring.mShowArrow) {
                        ring.mShowArrow = false;
                    }
                }
                break;
        }
    }

    @Override
    public final void onAnimationStart(final Animator animator) {
        final int i = this.variant;
        switch (i) {
            case 0:
                break;
            default:
                ((CircularProgressDrawable) this.owner).mRotationCount = 0.0f;
                break;
        }
    }

    public AlmeVoAnimatorListener(CircularProgressDrawable drawable, Ring ring) {
        this.variant = 1;
        this.owner = drawable;
        this.payload = ring;
    }
}
