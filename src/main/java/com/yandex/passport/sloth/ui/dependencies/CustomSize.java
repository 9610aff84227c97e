/*
 * Size choice built from an explicit width and height, compared by value and convertible to a
 * Size2.
 */
package com.yandex.passport.sloth.ui.dependencies;

import com.yandex.passport.internal.features.StringBuilderUtils;

public final class CustomSize implements SizeProvider {
    public final int height;
    public final int width;

    /**
     * The first argument is the width and the second is the height.
     */
    public CustomSize(int i, int i2) {
        this.width = i;
        this.height = i2;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CustomSize)) {
            return false;
        }
        CustomSize customSize = (CustomSize) obj;
        if (this.width == customSize.width && this.height == customSize.height) {
            return true;
        }
        return false;
    }

    /**
     * Computes 31 * width + height; width 2 and height 3 hash to 62 + 3 = 65, the same as Size2
     * for that pair.
     */
    public final int hashCode() {
        return Integer.hashCode(this.height) + (Integer.hashCode(this.width) * 31);
    }

    /**
     * Copies both values into a new Size2 on each call, so CustomSize(4, 5).toSize() equals new
     * Size2(4, 5) yet never equals this object, as each equals checks its own class.
     */
    public final Size2 toSize() {
        return new Size2(this.width, this.height);
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("Custom(widthPx=");
        sb.append(this.width);
        sb.append(", heightPx=");
        return StringBuilderUtils.appendAndBuild(sb, this.height, ')');
    }
}
