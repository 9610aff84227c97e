/*
 * Checks that MaxLinesChipGroup, once measured at a fixed width, removes the children that would
 * wrap past maxLines and sizes its height to the rows it keeps. A group with no limit keeps every
 * child. group() builds a fresh themed group for each case, and the assertions read the state that
 * measureAt leaves behind.
 */
package com.yandex.passport.internal.badges

import android.view.View
import android.view.ViewGroup
import android.view.ContextThemeWrapper
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MaxLinesChipGroupTest {

    private fun group(): MaxLinesChipGroup {
        // The application context is wrapped in the Material Components light theme, so the theme
        // attributes the group resolves are present; a bare application context does not carry
        // that theme.
        val context = ContextThemeWrapper(
            ApplicationProvider.getApplicationContext(),
            com.google.android.material.R.style.Theme_MaterialComponents_Light,
        )
        return MaxLinesChipGroup(context, null, 0).apply {
            // Ten 40x20 px badges in a 100 px wide group: two per row, five rows.
            repeat(10) { addView(View(context), ViewGroup.MarginLayoutParams(40, 20)) }
        }
    }

    /**
     * An exact width fixes where rows break. An unspecified height lets the group report the
     * height its rows need, and measuredHeight is checked against that.
     */
    private fun MaxLinesChipGroup.measureAt(width: Int) = measure(
        View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
        View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
    )

    @Test
    fun trailingBadgesBeyondMaxLinesAreDropped() {
        // Spacing is zeroed to keep the arithmetic exact: at 100 px, two 40 px badges fit in a row
        // (80 px, while a third would need 120). Two rows therefore keep 4 badges and are 2 × 20 =
        // 40 px high.
        val limited = group().apply { chipSpacingVertical = 0; chipSpacingHorizontal = 0; maxLines = 2 }
        limited.measureAt(100)
        assertEquals(4, limited.childCount)
        assertEquals(40, limited.measuredHeight)

        // These are the same ten badges with maxLines left unset, so all five rows stay and no
        // child is removed.
        val unlimited = group().apply { chipSpacingVertical = 0; chipSpacingHorizontal = 0 }
        unlimited.measureAt(100)
        assertEquals(10, unlimited.childCount)
    }
}
