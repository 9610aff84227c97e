/*
 * Defines a light or dark color scheme. The constructor builds text colors, two palettes, two
 * status color sets and several tokens. Each of these receives this scheme and resolves its colors
 * through colorOf. colorOf chooses the hex string by the light flag, strips a leading "#", and
 * parses the rest into a packed Compose Color.
 */
package app.theme;

import androidx.compose.ui.graphics.ColorKt;
import kotlin.text.CharsKt;
import kotlin.text.StringsKt;
import widgets.ThemePalette;
import app.tokens.ThemeToken;

public final class ColorScheme {
    public final boolean light;
    public final TextColors textColors;
    public final ColorPalette palette;
    public final StatusColors surfaces;
    public final ColorPalette paletteAlt;
    public final StatusColors negative;
    public final ThemeToken tokenTwo;
    public final ThemeToken tokenFive;
    public final ThemeToken tokenFour;
    public final ThemePalette paletteTokens;
    public final ThemeToken tokenThree;
    public final ThemeToken tokenOne;

    /**
     * light must be assigned first. Every sub-object built below calls colorOf during its own
     * construction, and colorOf reads light from this partly built scheme.
     */
    public ColorScheme(boolean isLight) {
        this.light = isLight;
        this.textColors = new TextColors(this);
        this.palette = new ColorPalette(this, 1);
        this.surfaces = new StatusColors(this, 1);
        this.paletteAlt = new ColorPalette(this, 0);
        this.negative = new StatusColors(this, 0);
        this.tokenTwo = new ThemeToken(this, 2);
        this.tokenFive = new ThemeToken(this, 5);
        this.tokenFour = new ThemeToken(this, 4);
        this.paletteTokens = new ThemePalette(this);
        this.tokenThree = new ThemeToken(this, 3);
        this.tokenOne = new ThemeToken(this, 1);
    }

    public static final long colorOf(ColorScheme colorScheme, String lightHex, String darkHex) {
        // removePrefix drops one leading "#", so "#FFFFFF" becomes "FFFFFF"; a string with no "#"
        // passes through unchanged.
        String hex = StringsKt.removePrefix(!colorScheme.light ? darkHex : lightHex, "#");
        int length = hex.length();
        long parsed;
        // Only 6 or 8 hex digits are accepted; any other length throws IllegalArgumentException
        // before any parsing.
        if (length != 6) {
            if (length != 8) {
                throw new IllegalArgumentException("Invalid color format. Use #RRGGBB or #AARRGGBB");
            }
            CharsKt.checkRadix(16);
            // Eight digits are read as AARRGGBB with their own alpha. A non-hex character makes
            // parseLong throw NumberFormatException.
            parsed = Long.parseLong(hex, 16);
        } else {
            // Example: "1F1F1F" parses to 0x1F1F1F, and OR-ing in the alpha gives 0xFF1F1F1F.
            CharsKt.checkRadix(16);
            // Six-digit colors get a fully opaque alpha channel
            parsed = Long.parseLong(hex, 16) | 0xff000000L;
        }
        // Color(long) reads the value as a 32-bit ARGB number.
        return ColorKt.Color(parsed);
    }
}
