/*
 * Background choice holding one integer resource id, with equality, hashing and text all based on
 * that id.
 */
package com.yandex.passport.sloth.ui.dependencies;

import com.yandex.passport.internal.features.StringBuilderUtils;

public final class CustomBackground implements BackgroundSpec {
    public final int backgroundResId;

    public CustomBackground(int i) {
        this.backgroundResId = i;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CustomBackground)) {
            return false;
        }
        return this.backgroundResId == ((CustomBackground) obj).backgroundResId;
    }

    /**
     * Integer.hashCode returns the value itself, so an id of 7 hashes to 7, and equal ids give
     * equal hashes.
     */
    public final int hashCode() {
        return Integer.hashCode(this.backgroundResId);
    }

    /**
     * The text starts with Custom(backgroundResId= and the helper completes it from the id and a
     * closing parenthesis.
     */
    public final String toString() {
        StringBuilder sb = new StringBuilder("Custom(backgroundResId=");
        return StringBuilderUtils.appendAndBuild(sb, this.backgroundResId, ')');
    }
}
