/*
 * Resolves four colors for a palette from a ColorScheme. Each value comes from
 * ColorScheme.colorOf, which picks the light or dark hex by the scheme's flag. Variant 1 and every
 * other variant share one base color but give the three tints different alpha levels.
 */
package app.theme;

public final class ColorPalette {
    public final long base;
    public final long tintPrimary;
    public final long tintSecondary;
    public final long tintTertiary;

    /**
     * Example: in a light scheme with variant 1, tintPrimary parses "0A000000", black at alpha
     * 0x0A. A dark scheme gets "0AFFFFFF", white at the same alpha.
     */
    public ColorPalette(ColorScheme colorScheme, int variant) {
        switch (variant) {
            case 1:
                this.base = ColorScheme.colorOf(colorScheme, "#1F1F1F", "#FFFFFF");
                this.tintPrimary = ColorScheme.colorOf(colorScheme, "#0A000000", "#0AFFFFFF");
                this.tintSecondary = ColorScheme.colorOf(colorScheme, "#14000000", "#14FFFFFF");
                this.tintTertiary = ColorScheme.colorOf(colorScheme, "#0A000000", "#0AFFFFFF");
                return;
            default:
                this.base = ColorScheme.colorOf(colorScheme, "#1F1F1F", "#FFFFFF");
                this.tintPrimary = ColorScheme.colorOf(colorScheme, "#1F000000", "#1FFFFFFF");
                this.tintSecondary = ColorScheme.colorOf(colorScheme, "#0D000000", "#0DFFFFFF");
                this.tintTertiary = ColorScheme.colorOf(colorScheme, "#14000000", "#14FFFFFF");
                return;
        }
    }
}
