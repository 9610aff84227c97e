/*
 * Immutable width-height pair with value equality; CustomSize and SizeSpec produce it through
 * toSize.
 */
package com.yandex.passport.sloth.ui.dependencies;

import com.yandex.passport.internal.features.StringBuilderUtils;

public final class Size2 {
    public final int height;
    public final int width;

    public Size2(int i, int i2) {
        this.width = i;
        this.height = i2;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Size2)) {
            return false;
        }
        Size2 size2 = (Size2) obj;
        if (this.width == size2.width && this.height == size2.height) {
            return true;
        }
        return false;
    }

    /**
     * Computes 31 * width + height, so (10, 20) hashes to 330 while the swapped pair (20, 10)
     * gives 630, keeping order significant.
     */
    public final int hashCode() {
        return Integer.hashCode(this.height) + (Integer.hashCode(this.width) * 31);
    }

    /**
     * Labels the fields width and height, unlike CustomSize, which prints widthPx and heightPx.
     */
    public final String toString() {
        StringBuilder sb = new StringBuilder("Size(width=");
        sb.append(this.width);
        sb.append(", height=");
        return StringBuilderUtils.appendAndBuild(sb, this.height, ')');
    }
}
