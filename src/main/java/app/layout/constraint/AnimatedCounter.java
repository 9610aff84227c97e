/*
 * Counter that climbs by 1 on each value() call until current reaches target, then holds that
 * value.
 */
package app.layout.constraint;

public final class AnimatedCounter implements ValueSource {
    public float target;
    public boolean finished;
    public float current;

    public String name;

    public String tag;
    @Override
    public final float value() {
        // The check comes before the increment. From current 0 with target 2.5, calls return 1, 2,
        // 3 and then 3 from then on; finished is never cleared.
        if (this.current >= this.target) {
            this.finished = true;
        }
        if (!this.finished) {
            this.current += 1.0f;
        }
        return this.current;
    }
}
