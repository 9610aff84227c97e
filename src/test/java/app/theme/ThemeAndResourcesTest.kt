/*
 * Checks theme colour values and the clamping of fling results.
 */
package app.theme

import androidx.compose.ui.graphics.Color
import app.animation.FlingResult
import app.animation.FlingTables
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ThemeAndResourcesTest {

    @Test
    fun schemesPickTheirOwnColoursAndSixDigitsAreOpaque() {
        // Scheme fields hold the packed Compose colour value as a Long, so the expected colours go
        // through value.toLong().
        assertEquals(Color(0xFFF5F5F5).value.toLong(), ThemeDefaults.light.surfaces.background)
        assertEquals(Color(0xFF141414).value.toLong(), ThemeDefaults.dark.surfaces.background)
        assertEquals(Color(0x99000000).value.toLong(), ThemeDefaults.light.textColors.secondary)
        assertThrows(IllegalArgumentException::class.java) {
            // A three-digit hex colour such as "#FFF" is refused with IllegalArgumentException.
            ColorScheme.colorOf(ThemeDefaults.light, "#FFF", "#000")
        }
    }

    @Test
    fun flingPastTheEndIsClampedToTheLastStep() {
        // An input of 3f, past the table's end, gives the last step: FlingResult(1f, 0f).
        assertEquals(FlingResult(1f, 0f), FlingTables.computeFling(3f))
    }
}
