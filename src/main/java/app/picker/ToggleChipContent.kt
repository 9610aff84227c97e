/*
 * Draws a 20 dp rounded toggle box for a CheckboxItem, and item.value sets its border color, its
 * fill and whether a check icon appears. The colors and focus manager are fixed when the instance
 * is built, and calling the instance inside composition draws the box. A tap clears focus and then
 * calls item.onToggle, which leaves the new value to the item.
 */
package app.picker

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.R
import app.norvalio.CheckboxItem
import app.theme.LocalColors

class ToggleChipContent(

    private val item: CheckboxItem,

    private val selectedColor: Color,

    private val unselectedColor: Color,

    private val selectedBackgroundColor: Color,

    private val focusManager: FocusManager

) {

    @Composable

    operator fun invoke() {

        // The clip comes first, so the rectangular background fill and the click ripple are cut to
        // the same 6 dp corners that the border draws.
        Box(

            modifier = Modifier

                .size(20.dp)

                .clip(RoundedCornerShape(6.dp))

                .border(
                    1.dp,
                    if (item.value) {
                        selectedColor
                    } else {
                        unselectedColor
                    },
                    RoundedCornerShape(6.dp)
                )

                .background(
                    if (item.value) {
                        selectedBackgroundColor
                    } else {
                        Color.Transparent
                    },
                    RectangleShape
                )

                .clickable(
                    onClick = remember(focusManager, item) {
                        {
                            // The click lambda is remembered per focus manager and item, and each
                            // tap clears focus before onToggle runs.
                            focusManager.clearFocus()
                            item.onToggle()
                        }
                    }
                ),

            contentAlignment = Alignment.Center

        ) {
            // The check mark is only drawn while the item is selected
            if (item.value) {
                // A 12 dp icon centered in the 20 dp box, with no content description.
                Icon(
                    painter = painterResource(R.drawable.ic_check),

                    contentDescription = null,

                    modifier = Modifier.size(12.dp),

                    tint = LocalColors.current.textColors.contrastColor

                )
            }
        }

    }

}
