/*
 * Immutable value holding five packed color longs for a context menu: background, text and icon,
 * plus disabled text and disabled icon. Equality, hashing and the text form all cover the same
 * five fields in the same order.
 */
package app.contextmenu;

import A0.s_2;

import A1.f_2;

public final class ContextMenuColors {
    public final long backgroundColor;
    public final long textColor;
    public final long iconColor;

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (other != null && other instanceof ContextMenuColors) {
            ContextMenuColors colors = (ContextMenuColors) other;
            // Fields are compared through s_2.c one at a time in declaration order, stopping at
            // the first mismatch.
            if (!s_2.c(this.backgroundColor, colors.backgroundColor)) {
                return false;
            } else if (!s_2.c(this.textColor, colors.textColor)) {
                return false;
            } else if (!s_2.c(this.iconColor, colors.iconColor)) {
                return false;
            } else if (!s_2.c(this.disabledTextColor, colors.disabledTextColor)) {
                return false;
            } else {
                return s_2.c(this.disabledIconColor, colors.disabledIconColor);
            }
        } else {
            return false;
        }
    }

    @Override
    public final int hashCode() {
        int stable = s_2.m;
        // The hash starts from Long.hashCode(backgroundColor) * 31, then folds in the text, icon
        // and disabled text colors through f_2.g, passing 31 each time. disabledIconColor's
        // Long.hashCode is added at the end without another multiply.
        int hash = f_2.g(f_2.g(f_2.g(Long.hashCode(this.backgroundColor) * 31, 31, this.textColor), 31, this.iconColor), 31, this.disabledTextColor);
        return Long.hashCode(this.disabledIconColor) + hash;
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("ContextMenuColors(backgroundColor=");
        // Each f_2.u call receives one color, the label of the next field and the builder; the
        // last color goes through s_2.i before the closing parenthesis.
        f_2.u(this.backgroundColor, ", textColor=", builder);
        f_2.u(this.textColor, ", iconColor=", builder);
        f_2.u(this.iconColor, ", disabledTextColor=", builder);
        f_2.u(this.disabledTextColor, ", disabledIconColor=", builder);
        return builder.append(s_2.i(this.disabledIconColor)).append(')').toString();
    }

    public ContextMenuColors(long backgroundColor, long textColor, long iconColor, long disabledTextColor, long disabledIconColor) {
        this.backgroundColor = backgroundColor;
        this.textColor = textColor;
        this.iconColor = iconColor;
        this.disabledTextColor = disabledTextColor;
        this.disabledIconColor = disabledIconColor;
    }

    public final long disabledTextColor;
    public final long disabledIconColor;
}
