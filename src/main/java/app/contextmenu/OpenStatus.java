/*
 * Open menu status carrying a packed offset; equality uses d_2.c on the offset, and the hash is
 * the offset's Long.hashCode.
 */
package app.contextmenu;

import N.a_2;

import z0.d_2;

public final class OpenStatus extends SessionInfo {
    public OpenStatus(long offset) {
        this.offset = offset;
        // An offset matching this masked pattern is reported through a_2.c with the message below;
        // the offset is already stored before the check.
        if ((offset & 9223372034707292159L) == 9205357640488583168L) {
            a_2.c("ContextMenuState.Status should never be open with an unspecified offset. Use ContextMenuState.Status.Closed instead.");
        }
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof OpenStatus)) {
            return false;
        } else {
            return d_2.c(this.offset, ((OpenStatus)other).offset);
        }
    }

    @Override
    public final int hashCode() {
        return Long.hashCode(this.offset);
    }

    @Override
    public final String toString() {
        return "Open(offset=" + d_2.j(this.offset) + ")";
    }

    public final long offset;
}
