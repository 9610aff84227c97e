/*
 * Picks three colors for a status group from a ColorScheme. Variant 1 gets one set of shades and
 * every other variant gets a second set. Because each value comes from colorOf, the scheme's light
 * flag decides which hex of each pair is used.
 */
package app.theme;

public final class StatusColors {
    public final long background;
    public final long surface;
    public final long emphasis;

    public StatusColors(ColorScheme colorScheme, int variant) {
        switch (variant) {
            case 1:
                // Six-digit values are made opaque. In a light scheme, background resolves
                // "F5F5F5" to 0xFFF5F5F5.
                this.background = ColorScheme.colorOf(colorScheme, "#F5F5F5", "#141414");
                this.surface = ColorScheme.colorOf(colorScheme, "#FFFFFF", "#1F1F1F");
                this.emphasis = ColorScheme.colorOf(colorScheme, "#FFFFFF", "#292929");
                return;
            default:
                {
                    // Eight-digit values such as "14DA4E4E" keep their own alpha, 0x14 here,
                    // instead of being forced opaque.
                    this.background = ColorScheme.colorOf(colorScheme, "#14DA4E4E", "#14C44F4F");
                    ColorScheme.colorOf(colorScheme, "#3DDA4E4E", "#3DC44F4F");
                    this.surface = ColorScheme.colorOf(colorScheme, "#F0B8B8", "#613232");
                    ColorScheme.colorOf(colorScheme, "#EA9C9C", "#7C3A3A");
                    this.emphasis = ColorScheme.colorOf(colorScheme, "#DA4E4E", "#D04343");
                    ColorScheme.colorOf(colorScheme, "#BB3F3F", "#DE6363");
                    return;
                }
        }
    }
}
