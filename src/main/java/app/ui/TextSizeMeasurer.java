/*
 * Measures a string through p3.A_2.d and packs two results into a long: result.a.g() in the high
 * 32 bits and result.b() in the low 32 bits, each passed through ContentHelper.toIntPx.
 * measureDefaultText measures the fixed placeholder with maxLines set to 1.
 */
package app.ui;

import ic.EmptyList;

public abstract class TextSizeMeasurer {
    public static final String placeholder = Nd.z_2.p0(10, "H");

    public static final long measureText(d1.O_2 container, q1.c_2 density, h1.m_2 layoutDirection, String text, int maxLines) {
        d1.a_2 result = p3.A_2.d(
                text,
                container,
                q1.b_2.b(0, 0, 15),
                density,
                layoutDirection,
                EmptyList.a,
                maxLines,
                64);
        return ((long) ContentHelper.toIntPx(result.a.g()) << 32) | (ContentHelper.toIntPx(result.b()) & 0xFFFFFFFFL);
    }

    public static long measureDefaultText(d1.O_2 container, q1.c_2 density, h1.m_2 layoutDirection) {
        return measureText(container, density, layoutDirection, placeholder, 1);
    }
}
