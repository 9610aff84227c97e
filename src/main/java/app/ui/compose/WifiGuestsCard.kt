/*
 * Passes the title to N4.h_2.j exactly once. When highlighted, it goes before the body with a size
 * from O7.a_2.A(16); otherwise it goes after the body with A(11) and weight as the second float of
 * K_2.e. enabled chooses the body. When false, all six status fields go to InfoRowContent through
 * X_2.a. When true, only status goes to WifiSectionContent through z2.d_2.a.
 */
package app.ui.compose

import app.theme.ColorScheme
import app.theme.ThemeDefaults
import hc.C_2
import o2.u_2
import wc.o_2
import z2.K_2
import z2.X_2

/**
 * Column content of a Wi-Fi Guests card: the title above or below an info row or a single status column.
 */
internal class WifiGuestsCard(
    private val highlighted: Boolean,
    private val title: String,
    private val enabled: Boolean,
    private val weight: Float,
    private val status: String,
    private val statusColor: Long,
    private val statusWeight: Int,
    private val subtitle: String,
    private val subtitleColor: Long,
    private val footer: String
): o_2<x2.h_2, h0.o_2, Int, C_2> {
    override
    fun invoke(scope: x2.h_2, composer: h0.o_2, changed: Int): C_2 {
        composer.U(-1874634335)
        val titleText = title
        // The U(-1874634335) and p(false) pair around this check runs for both values of
        // highlighted.
        if (highlighted) {
            val fontSize = O7.a_2.A(16)
            composer.U(94377234)
            val colors = composer.k(ThemeDefaults.colors) as ColorScheme
            composer.p(false)
            N4.h_2.j(titleText, null,
                B2.h_2(C2.i_2(colors.textColors.primary), q1.o_2(fontSize), B2.b_2(400), null, 120),
                0, composer, 0, 10)
        }
        composer.p(false)
        if (!enabled) {
            composer.U(2016227751)
            // status becomes the label, with statusColor and statusWeight as its color and weight;
            // subtitle becomes the detail, subtitleColor its color, and footer the path. An empty
            // subtitle or footer skips that part.
            X_2.a(null, 0, 0,
                p0.c_2.e(-417127330, composer, InfoRowContent(status, statusColor, statusWeight, subtitle, subtitleColor, footer)),
                composer, 3072, 7)
            composer.p(false)
        } else {
            composer.U(2017569772)
            // Kind 0 selects WifiSectionContent's single-text branch, size A(24) and weight 500;
            // statusColor, statusWeight, subtitle, subtitleColor and footer are not used here.
            z2.d_2.a(null, 0, 0, p0.c_2.e(-427182109, composer, WifiSectionContent(status, 0)), composer, 3072, 7)
            composer.p(false)
        }

        if (!highlighted) {
            val fontSize = O7.a_2.A(11)
            composer.U(94377234)
            val colors = composer.k(ThemeDefaults.colors) as ColorScheme
            composer.p(false)
            N4.h_2.j(titleText, K_2.e(u_2.a, 0f, weight, 0f, 0f, 13),
                B2.h_2(C2.i_2(colors.textColors.primary), q1.o_2(fontSize), B2.b_2(400), null, 120),
                1, composer, 3072, 0)
        }
        return C_2.a
    }
}
