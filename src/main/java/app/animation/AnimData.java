/*
 * Pairs an animatable value with a packed start size, giving the pair value equality, hashing and
 * a readable text form.
 */
package app.animation;

import app.core3.AnimatableValue;
import unit.PackedSize;

public final class AnimData {
    public final AnimatableValue anim;
    /**
     * Mutable, unlike anim, so reassigning it changes equals and hashCode for an instance already
     * stored in a hashed collection.
     */
    public long startSize;

    public AnimData(AnimatableValue anim, long startSize) {
        this.anim = anim;
        this.startSize = startSize;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof AnimData)) {
            return false;
        }
        AnimData animData = (AnimData) other;
        // The anim check runs first and short-circuits; sizes are then compared through
        // PackedSize.equal.
        if (this.anim.equals(animData.anim)) {
            return PackedSize.equal(this.startSize, animData.startSize);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Uses the usual 31 multiplier: anim's hash times 31, plus the hash of the packed size.
        return Long.hashCode(this.startSize) + (this.anim.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "AnimData(anim=" + this.anim + ", startSize=" + PackedSize.format(this.startSize) + ")";
    }
}
