/*
 * Bundles an enter spec and an exit spec with a progress value starting at 0 and an easing
 * configuration built on the standard easing.
 */
package app.animation;

import runtime.FloatStateHolder;

public final class AnimationSpec {
    /**
     * Holds the enter spec; source holds the exit spec.
     */
    public final EnterSpec target;
    public final ExitSpec source;
    public final FloatStateHolder progress = new FloatStateHolder(0.0f);
    public final EasingConfig easing = new EasingConfig(true, Easings.STANDARD);

    public AnimationSpec(EnterSpec enterSpec, ExitSpec exitSpec) {
        this.target = enterSpec;
        this.source = exitSpec;
    }
}
