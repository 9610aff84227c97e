/*
 * Works on positions packed into a long as two 32-bit floats, with x in the high half and y in the
 * low half. clampOffset limits a position to a rectangle. toScreenCoordinates and
 * toLocalCoordinates convert in opposite directions between startCoordinates and endCoordinates.
 * toOffset and isWithinBounds combine these steps before querying the K_2 text layout.
 * startCoordinates starts null, so until something sets it, both conversions return their input.
 */
package app.ui;

import Q0.t_2;

import d1.K_2;

import z0.f_2;

public final class SelectionMapper {
    public final K_2 textLayout;
    public t_2 startCoordinates;
    public t_2 endCoordinates;

    public SelectionMapper(t_2 endCoordinates, K_2 textLayout) {
        this.textLayout = textLayout;
        this.startCoordinates = null;
        this.endCoordinates = endCoordinates;
    }

    public final long clampOffset(long offset) {
        f_2 rect = f_2.e;

        t_2 start = this.startCoordinates;
        if (start != null) {
            f_2 conditional;
            if (start.l()) {
                t_2 endTarget = this.endCoordinates;
                if (endTarget != null) {
                    conditional = endTarget.N(start, true);
                } else {
                    conditional = null;
                }
            } else {
                conditional = rect;
            }

            if (conditional != null) {
                rect = conditional;
            }
        }

        // x is clamped into rect.a to rect.c, and below, y into rect.b to rect.d. With a=10, b=20,
        // c=110 and d=80, the point (150, 5) becomes (110, 20).
        float x = Float.intBitsToFloat((int) (offset >> 32));
        float left = rect.a;

        if (x < left) {
            left = left;
        } else if (Float.intBitsToFloat((int) (offset >> 32)) > rect.c) {
            left = rect.c;
        } else {
            left = Float.intBitsToFloat((int) (offset >> 32));
        }

        float y = Float.intBitsToFloat((int) (offset & 0xFFFFFFFFL));
        float top = rect.b;

        if (y < top) {
            top = top;
        } else if (Float.intBitsToFloat((int) (offset & 0xFFFFFFFFL)) > rect.d) {
            top = rect.d;
        } else {
            top = Float.intBitsToFloat((int) (offset & 0xFFFFFFFFL));
        }

        int leftBits = Float.floatToRawIntBits(left);
        int topBits = Float.floatToRawIntBits(top);

        // Masking the low half keeps the sign-extended bits of a negative y's pattern from
        // overwriting x in the high half.
        return (long) leftBits <<32 | (long) topBits & 0xFFFFFFFFL;
    }

    public final int toOffset(long offset, boolean prev) {
        // prev chooses whether the position is clamped first; either way it is converted before
        // textLayout.b.g turns it into an offset.
        long target = prev ? clampOffset(offset) : offset;
        long last = this.toScreenCoordinates(target);

        return this.textLayout.b.g(last);
    }

    public final boolean isWithinBounds(long offset) {
        long last = this.toScreenCoordinates(this.clampOffset(offset));
        // The line is picked from the converted y. The result is true only when the converted x
        // lies between textLayout.e(line) and textLayout.f(line), both ends included.
        int line = this.textLayout.b.e(Float.intBitsToFloat((int) (4294967295L & last)));

        return Float.intBitsToFloat((int) (last >> 32)) >= this.textLayout.e(line) &&
               Float.intBitsToFloat((int) (last >> 32)) <= this.textLayout.f(line);
    }

    public final long toScreenCoordinates(long offset) {
        t_2 anchored = this.startCoordinates;
        // Converts only when both holders exist and l() holds on each; otherwise the position
        // comes back unchanged.
        if (anchored != null && anchored.l()) {
            t_2 previous = this.endCoordinates;

            if (previous != null && previous.l()) {
                return anchored.f(previous, offset);
            }
        }

        return offset;
    }

    public final long toLocalCoordinates(long offset) {
        t_2 anchored = this.startCoordinates;
        if (anchored != null && anchored.l()) {
            t_2 target = this.endCoordinates;

            if (target != null && target.l()) {
                // Uses the same guard, but calls f on endCoordinates with startCoordinates, the
                // reverse of toScreenCoordinates.
                return target.f(anchored, offset);
            }
        }

        return offset;
    }
}
