/*
 * Passes up to three strings to N4.h_2.j in order: label with its own color and weight, detail at
 * a 4f offset with fixed weight 400, and path with a slash prefix. Detail and path are skipped
 * when empty. Before each call, ThemeDefaults.colors is read through composer.k between
 * U(94377234) and p(false), and the result is cast to ColorScheme.
 */
package app.ui.compose

import app.theme.ColorScheme
import app.theme.ThemeDefaults
import hc.C_2
import o2.u_2
import wc.o_2
import z2.K_2

/**
 * Row content: a main label, an optional indented detail text and an optional "/path" suffix.
 */
internal class InfoRowContent(
    private val label: String,
    private val labelColor: Long,
    private val labelWeight: Int,
    private val detail: String,
    private val detailColor: Long,
    private val path: String
): o_2<x2.r_2, h0.o_2, Int, C_2> {
    override
    operator fun invoke(scope: x2.r_2, composer: h0.o_2, changed: Int): C_2 {
        // Main line
        composer.U(94377234)
        val localColors = ThemeDefaults.colors
        val colors = composer.k(localColors) as ColorScheme
        composer.p(false)
        N4.h_2.j(label, null,
            B2.h_2(C2.i_2(colors.textColors.primary), q1.o_2(labelColor), B2.b_2(labelWeight), null, 120),
            1, composer, 3072, 2)

        // Detail line (indented)
        composer.U(963343818)
        // U(963343818) above and p(false) after this block run whether or not detail is empty;
        // only the inner calls are skipped.
        if (detail.isNotEmpty()) {
            composer.U(94377234)
            val detailColors = composer.k(localColors) as ColorScheme
            composer.p(false)
            N4.h_2.j(detail, K_2.e(u_2.a, 4f, 0f, 0f, 0f, 14),
                B2.h_2(C2.i_2(detailColors.textColors.primary), q1.o_2(detailColor), B2.b_2(400), null, 120),
                0, composer, 0, 8)
        }
        composer.p(false)

        // Path line (indented)
        if (path.isNotEmpty()) {
            // The slash is added here, so path "guest" becomes "/guest"; its style uses the
            // secondary theme color and labelColor, not detailColor.
            val pathText = "/$path"
            composer.U(94377234)
            val pathColors = composer.k(localColors) as ColorScheme
            composer.p(false)
            N4.h_2.j(pathText, K_2.e(u_2.a, 1f, 0f, 0f, 0f, 14),
                B2.h_2(C2.i_2(pathColors.textColors.secondary), q1.o_2(labelColor), B2.b_2(500), null, 120),
                1, composer, 3072, 0)
        }
        return C_2.a
    }
}
