/*
 * Resolves five text colors from a scheme. The inverse pair keeps the alpha of each side but swaps
 * black and white against the normal pair.
 */
package app.theme;

public final class TextColors {
    public final long primary;
    public final long secondary;
    public final long tertiary;
    public final long inversePrimary;
    public final long inverseSecondary;

    public TextColors(ColorScheme colorScheme) {
        this.primary = ColorScheme.colorOf(colorScheme, "#E0000000", "#F5FFFFFF");
        this.secondary = ColorScheme.colorOf(colorScheme, "#99000000", "#99FFFFFF");
        this.tertiary = ColorScheme.colorOf(colorScheme, "#66000000", "#66FFFFFF");
        // Example: in a light scheme, primary is black at alpha 0xE0, while inversePrimary is
        // white at alpha 0xE0.
        this.inversePrimary = ColorScheme.colorOf(colorScheme, "#E0FFFFFF", "#F5000000");
        this.inverseSecondary = ColorScheme.colorOf(colorScheme, "#99FFFFFF", "#99000000");
    }
}
