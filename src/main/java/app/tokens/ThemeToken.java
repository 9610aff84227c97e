package app.tokens;

import app.theme.ColorScheme;

/**
 * One of the scheme's token sets (1 to 5); nothing reads its colours yet, so it keeps only which
 * set it is.
 */
public final class ThemeToken {
    public final int variant;

    public ThemeToken(ColorScheme colorScheme, int variant) {
        this.variant = variant;
    }
}
