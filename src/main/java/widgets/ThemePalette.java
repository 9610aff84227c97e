/*
 * Resolves a tint and an accent color from a ColorScheme through colorOf, which takes a pair of
 * hex strings for each color. The second constructor takes both as already-resolved long values
 * instead.
 */
package widgets;

import app.theme.ColorScheme;

public final class ThemePalette {
    public final long tint;
    public final long accent;

    public ThemePalette(ColorScheme colorScheme) {
        this.tint = ColorScheme.colorOf(colorScheme, "#142B95CA", "#143883A9");
        ColorScheme.colorOf(colorScheme, "#3D2B95CA", "#3D3883A9");
        ColorScheme.colorOf(colorScheme, "#AAD5EA", "#294756");
        ColorScheme.colorOf(colorScheme, "#88C4E1", "#2D576C");
        this.accent = ColorScheme.colorOf(colorScheme, "#2D87B4", "#2788B9");
        ColorScheme.colorOf(colorScheme, "#2B7AA2", "#44A2D0");
    }

    public ThemePalette(int i, long tint, long accent) {
        this.tint = tint;
        this.accent = accent;
    }
}
