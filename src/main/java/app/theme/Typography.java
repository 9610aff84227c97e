/*
 * Builds a fixed type scale once at class load. Each builder pairs a font size and a line height,
 * both in sp, with the font family of the given weight. The static block calls every builder with
 * the regular, medium and bold weights, and callers read the results stored in the static fields
 * directly.
 */
package app.theme;

import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.font.FontFamily;
import androidx.compose.ui.unit.TextUnitKt;

public abstract class Typography {
    public static final TextStyle titleMedium;
    public static final TextStyle headlineMedium;
    public static final TextStyle displayMedium;
    public static final TextStyle displayBold;
    public static final TextStyle bodyRegular;
    public static final TextStyle bodyMedium;
    public static final TextStyle bodyBold;
    public static final TextStyle bodyLargeRegular;
    public static final TextStyle bodyLargeMedium;
    public static final TextStyle bodyLargeBold;
    public static final TextStyle subtitleRegular;
    public static final TextStyle subtitleMedium;
    public static final TextStyle footnoteRegular;
    public static final TextStyle footnoteMedium;
    public static final TextStyle captionRegular;
    public static final TextStyle captionMedium;
    public static final TextStyle bodyCompactRegular;

    static {
        FontWeight regular = FontWeight.Regular;
        title(regular);
        FontWeight medium = FontWeight.Medium;
        titleMedium = title(medium);
        FontWeight bold = FontWeight.Bold;
        title(bold);
        headline(regular);
        headlineMedium = headline(medium);
        headline(bold);
        display(regular);
        displayMedium = display(medium);
        displayBold = display(bold);
        bodyRegular = body(regular);
        bodyMedium = body(medium);
        bodyBold = body(bold);
        bodyLargeRegular = bodyLarge(regular);
        bodyLargeMedium = bodyLarge(medium);
        bodyLargeBold = bodyLarge(bold);
        subtitleRegular = subtitle(regular);
        subtitleMedium = subtitle(medium);
        subtitle(bold);
        footnoteRegular = footnote(regular);
        footnoteMedium = footnote(medium);
        footnote(bold);
        captionRegular = caption(regular);
        captionMedium = caption(medium);
        caption(bold);
        bodyCompactRegular = bodyCompact(regular);
        bodyCompact(medium);
        bodyCompact(bold);
    }

    /**
     * Every builder here uses the same constructor shape. The first two arguments are the font
     * size and line height, in sp. Only the size pair and the weight's font family differ.
     */
    public static final TextStyle subtitle(FontWeight fontWeight) {
        // getSp packs the number and the sp unit into one long TextUnit, which is why sizes are
        // held as long. Here 18sp text sits on a 28sp line, leaving 10sp of leading, the most in
        // this set.
        long fontSize = TextUnitKt.getSp(18);
        long lineHeight = TextUnitKt.getSp(28);
        // The weight reaches the style only through its font family; no separate weight value is
        // passed on.
        FontFamily family = fontWeight.getFontFamily();
        // ThemeTextStyles.of takes the size, then the family, then the line height, in that order.
        return ThemeTextStyles.of(fontSize, family, lineHeight);
    }

    public static final TextStyle bodyLarge(FontWeight fontWeight) {
        // 16sp on a 24sp line, a line-height ratio of exactly 1.5.
        long fontSize = TextUnitKt.getSp(16);
        long lineHeight = TextUnitKt.getSp(24);
        FontFamily family = fontWeight.getFontFamily();
        return ThemeTextStyles.of(fontSize, family, lineHeight);
    }

    public static final TextStyle body(FontWeight fontWeight) {
        // Same 14sp size as bodyCompact, but the line is 20sp instead of 18sp.
        long fontSize = TextUnitKt.getSp(14);
        long lineHeight = TextUnitKt.getSp(20);
        FontFamily family = fontWeight.getFontFamily();
        return ThemeTextStyles.of(fontSize, family, lineHeight);
    }

    public static final TextStyle bodyCompact(FontWeight fontWeight) {
        // Differs from body only in its 18sp line height, so swapping the two changes vertical
        // spacing, not glyph size.
        long fontSize = TextUnitKt.getSp(14);
        long lineHeight = TextUnitKt.getSp(18);
        FontFamily family = fontWeight.getFontFamily();
        return ThemeTextStyles.of(fontSize, family, lineHeight);
    }

    public static final TextStyle caption(FontWeight fontWeight) {
        // 12sp on a 16sp line, 4sp of leading.
        long fontSize = TextUnitKt.getSp(12);
        long lineHeight = TextUnitKt.getSp(16);
        FontFamily family = fontWeight.getFontFamily();
        return ThemeTextStyles.of(fontSize, family, lineHeight);
    }

    public static final TextStyle footnote(FontWeight fontWeight) {
        // 11sp on a 12sp line, only 1sp of leading, the tightest in this set.
        long fontSize = TextUnitKt.getSp(11);
        long lineHeight = TextUnitKt.getSp(12);
        FontFamily family = fontWeight.getFontFamily();
        return ThemeTextStyles.of(fontSize, family, lineHeight);
    }

    public static final TextStyle display(FontWeight fontWeight) {
        // 28sp is the largest font size here, set on a 32sp line, a ratio of about 1.14.
        long fontSize = TextUnitKt.getSp(28);
        long lineHeight = TextUnitKt.getSp(32);
        FontFamily family = fontWeight.getFontFamily();
        return ThemeTextStyles.of(fontSize, family, lineHeight);
    }

    public static final TextStyle headline(FontWeight fontWeight) {
        // 24sp on a 28sp line. The line height matches subtitle's 28sp even though the font is 6sp
        // larger.
        long fontSize = TextUnitKt.getSp(24);
        long lineHeight = TextUnitKt.getSp(28);
        FontFamily family = fontWeight.getFontFamily();
        return ThemeTextStyles.of(fontSize, family, lineHeight);
    }

    public static final TextStyle title(FontWeight fontWeight) {
        // 20sp on a 24sp line, one size step below headline.
        long fontSize = TextUnitKt.getSp(20);
        long lineHeight = TextUnitKt.getSp(24);
        FontFamily family = fontWeight.getFontFamily();
        return ThemeTextStyles.of(fontSize, family, lineHeight);
    }
}
