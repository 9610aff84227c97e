/*
 * Chooses by kind how text is passed on: kinds 0 and 1 style it for N4.h_2.j with the theme's
 * primary color and sizes from O7.a_2.A, and every other kind passes it to x1_2.b. Kind 1 also
 * places a fixed "Wi-Fi Guests" heading at A(16), weight 400, above text at A(18), weight 700.
 * Kinds 2 and 3 run identical code, as do 4 and every other value. WifiGuestsCard uses kind 0, and
 * scope is never read.
 */
package app.ui.compose

import app.theme.ColorScheme
import app.theme.ThemeDefaults
import app.theme.Typography
import e0.x1_2
import hc.C_2
import wc.o_2

/**
 * Shared content for the Wi-Fi section: column titles (kinds 0 and 1) and text button labels (other kinds).
 */
internal class WifiSectionContent(
    private val text: String,
    private val kind: Int
): o_2<Any, h0.o_2, Int, C_2> {

    override
    fun invoke(scope: Any, composer: h0.o_2, changed: Int): C_2 {
        when (kind) {
        0 -> {
            val fontSize = O7.a_2.A(24)
            composer.U(94377234)
            val colors = composer.k(ThemeDefaults.colors) as ColorScheme
            composer.p(false)
            N4.h_2.j(text, null,
                B2.h_2(C2.i_2(colors.textColors.primary), q1.o_2(fontSize), B2.b_2(500), null, 120),
                1, composer, 3072, 2)
        }
        1 -> {
            val labelFontSize = O7.a_2.A(16)
            composer.U(94377234)
            val localColors = ThemeDefaults.colors
            val colors = composer.k(localColors) as ColorScheme
            composer.p(false)
            N4.h_2.j("Wi-Fi Guests", null,
                B2.h_2(C2.i_2(colors.textColors.primary), q1.o_2(labelFontSize), B2.b_2(400), null, 120),
                1, composer, 3078, 2)
            val textFontSize = O7.a_2.A(18)
            composer.U(94377234)
            val textColors = composer.k(localColors) as ColorScheme
            composer.p(false)
            N4.h_2.j(text, null,
                B2.h_2(C2.i_2(textColors.textColors.primary), q1.o_2(textFontSize), B2.b_2(700), null, 120),
                0, composer, 0, 10)
        }
        2 -> {
            // The test holds only when bit 0x10 of changed is set and bit 0x01 is clear: changed
            // 16 yields 16 and consults composer.x(), while 17 and 0 go straight to x1_2.b. When
            // both conditions hold, composer.N() runs instead of x1_2.b.
            if ((changed and 0x11) == 16 && composer.x()) {
                composer.N()
            } else {
                x1_2.b(text, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                    composer, 0, 0, 131070)
            }
        }
        3 -> {
            if ((changed and 0x11) == 16 && composer.x()) {
                composer.N()
            } else {
                x1_2.b(text, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                    composer, 0, 0, 131070)
            }
        }
        4 -> {
            if ((changed and 0x11) == 16 && composer.x()) {
                composer.N()
            } else {
                // Unlike kinds 2 and 3, this adds the theme's disabled primary color,
                // Typography.bodyMediumStyle and a different final int; kinds 0 and 1 never make
                // this changed check.
                val style = Typography.bodyMediumStyle
                composer.U(94377234)
                val colors = composer.k(ThemeDefaults.colors) as ColorScheme
                composer.p(false)
                x1_2.b(text, null, colors.disabledColors.primary, 0L, null, null, null, 0L, null, null, 0L, 0, false,
                    0, 0, null, style, composer, 0, 0, 65530)
            }
        }
        else -> {
            if ((changed and 0x11) == 16 && composer.x()) {
                composer.N()
            } else {
                val style = Typography.bodyMediumStyle
                composer.U(94377234)
                val colors = composer.k(ThemeDefaults.colors) as ColorScheme
                composer.p(false)
                x1_2.b(text, null, colors.disabledColors.primary, 0L, null, null, null, 0L, null, null, 0L, 0, false,
                    0, 0, null, style, composer, 0, 0, 65530)
            }
        }
        }
        return C_2.a
    }
}
