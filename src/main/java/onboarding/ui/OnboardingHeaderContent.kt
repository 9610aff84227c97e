/*
 * Renders a fixed header inside a Glance column: a 20 dp image followed by the localized
 * onboarding_info string, centered, in medium 12 sp text with the theme's secondary color. The
 * text is padded 6 dp above and 12 dp below and limited to two lines. Because it is a ColumnScope
 * extension, it can only be called from within a Column.
 */
package onboarding.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.glance.GlanceModifier
import androidx.glance.Image
import androidx.glance.ImageProvider
import androidx.glance.LocalContext
import androidx.glance.layout.ColumnScope
import androidx.glance.layout.padding
import androidx.glance.layout.size
import androidx.glance.text.FontWeight
import androidx.glance.text.Text
import androidx.glance.text.TextAlign
import androidx.glance.text.TextStyle
import androidx.glance.unit.ColorProvider
import onboarding.R

/**
 * Onboarding header content
 */
@Composable
fun ColumnScope.OnboardingHeaderContent() {
    Image(
        provider = ImageProvider(2131230876),
        contentDescription = null,
        modifier = GlanceModifier.size(20.dp)
    )

    Text(
        text = LocalContext.current.getString(R.string.onboarding_info),
        modifier = GlanceModifier.padding(top = 6.dp, bottom = 12.dp),
        style = TextStyle(
            color = ColorProvider(AppTheme.colors.secondaryColors.secondary),
            fontSize = 12.sp,
            fontWeight = FontWeight.Medium,
            textAlign = TextAlign.Center
        ),
        maxLines = 2
    )
}
