package app.theme;

import d1.O_2;
import h1.n_2;

public abstract class Typography {
    public static final O_2 titleMedium;
    public static final O_2 headlineMedium;
    public static final O_2 displayMedium;
    public static final O_2 displayBold;
    public static final O_2 bodyRegular;
    public static final O_2 bodyMedium;
    public static final O_2 bodyBold;
    public static final O_2 bodyLargeRegular;
    public static final O_2 bodyLargeMedium;
    public static final O_2 bodyLargeBold;
    public static final O_2 subtitleRegular;
    public static final O_2 subtitleMedium;
    public static final O_2 footnoteRegular;
    public static final O_2 footnoteMedium;
    public static final O_2 captionRegular;
    public static final O_2 captionMedium;
    public static final O_2 bodyCompactRegular;

    static {
        // Every style is built in order. Those with no field are built and then dropped, so only
        // the assigned results are kept.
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
     * size and line height, passed through O7.a_2.A. The last argument, 16646109, is a fixed value
     * shared by all of them and must match across styles. Only the size pair and the weight's font
     * family differ.
     */
    public static final O_2 subtitle(FontWeight fontWeight) {
        long fontSize = O7.a_2.A(18);
        long lineHeight = O7.a_2.A(28);
        n_2 family = fontWeight.getFontFamily();
        // For example, subtitle produces a size of 18 with a line height of 28.
        return new O_2(0L, fontSize, null, family, 0L, 0, lineHeight, 16646109);
    }

    public static final O_2 bodyLarge(FontWeight fontWeight) {
        long fontSize = O7.a_2.A(16);
        long lineHeight = O7.a_2.A(24);
        n_2 family = fontWeight.getFontFamily();
        return new O_2(0L, fontSize, null, family, 0L, 0, lineHeight, 16646109);
    }

    public static final O_2 body(FontWeight fontWeight) {
        long fontSize = O7.a_2.A(14);
        long lineHeight = O7.a_2.A(20);
        n_2 family = fontWeight.getFontFamily();
        return new O_2(0L, fontSize, null, family, 0L, 0, lineHeight, 16646109);
    }

    public static final O_2 bodyCompact(FontWeight fontWeight) {
        long fontSize = O7.a_2.A(14);
        // bodyCompact matches body at size 14 but uses line height 18 instead of 20.
        long lineHeight = O7.a_2.A(18);
        n_2 family = fontWeight.getFontFamily();
        return new O_2(0L, fontSize, null, family, 0L, 0, lineHeight, 16646109);
    }

    public static final O_2 caption(FontWeight fontWeight) {
        long fontSize = O7.a_2.A(12);
        long lineHeight = O7.a_2.A(16);
        n_2 family = fontWeight.getFontFamily();
        return new O_2(0L, fontSize, null, family, 0L, 0, lineHeight, 16646109);
    }

    public static final O_2 footnote(FontWeight fontWeight) {
        // footnote has the tightest spacing, 11 over 12; the other styles use gaps of 4 to 10.
        long fontSize = O7.a_2.A(11);
        long lineHeight = O7.a_2.A(12);
        n_2 family = fontWeight.getFontFamily();
        return new O_2(0L, fontSize, null, family, 0L, 0, lineHeight, 16646109);
    }

    public static final O_2 display(FontWeight fontWeight) {
        long fontSize = O7.a_2.A(28);
        long lineHeight = O7.a_2.A(32);
        n_2 family = fontWeight.getFontFamily();
        return new O_2(0L, fontSize, null, family, 0L, 0, lineHeight, 16646109);
    }

    public static final O_2 headline(FontWeight fontWeight) {
        long fontSize = O7.a_2.A(24);
        long lineHeight = O7.a_2.A(28);
        n_2 family = fontWeight.getFontFamily();
        return new O_2(0L, fontSize, null, family, 0L, 0, lineHeight, 16646109);
    }

    public static final O_2 title(FontWeight fontWeight) {
        long fontSize = O7.a_2.A(20);
        long lineHeight = O7.a_2.A(24);
        n_2 family = fontWeight.getFontFamily();
        return new O_2(0L, fontSize, null, family, 0L, 0, lineHeight, 16646109);
    }
}
