/*
 * Immutable state carrying one flag; equality and hash depend only on that flag.
 */
package com.yandex.passport.sloth;

import helpers.BooleanToStringHelper;

public final class BlockOnLoading implements SlothState {
    public final boolean blockOnLoading;

    public BlockOnLoading(boolean blockOnLoading) {
        this.blockOnLoading = blockOnLoading;
    }

    @Override
    public final boolean equals(Object o) {
        // The same reference is equal at once; otherwise only another BlockOnLoading with the same
        // flag is.
        if (this != o) {
            if (o instanceof BlockOnLoading) {
                boolean other = ((BlockOnLoading) o).blockOnLoading;

                return this.blockOnLoading == other;
            }

            return false;

        } else return true;
    }

    @Override
    public final int hashCode() {
        // Hash is 1 for true and 0 for false, matching equals.
        return this.blockOnLoading ? 1 : 0;
    }

    @Override
    public final String toString() {
        return BooleanToStringHelper.appendBooleanAndClose(new StringBuilder("BlockOnLoading(blockOnLoading="), this.blockOnLoading, ')');
    }
}
