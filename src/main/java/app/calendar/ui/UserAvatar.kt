package app.calendar.ui

import android.graphics.BitmapFactory
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.glance.GlanceModifier
import androidx.glance.Image
import androidx.glance.ImageProvider
import androidx.glance.layout.padding
import androidx.glance.layout.size
import androidx.glance.unit.ColorProvider
import app.R

/** A participant's avatar from its cached file ([path]), else a placeholder; the owner's is drawn the same. */
@Composable
fun UserAvatar(path: String?, isOwner: Boolean) {
    val bitmap = path?.let { BitmapFactory.decodeFile(it) }
    Image(
        provider = bitmap?.let { ImageProvider(it) } ?: ImageProvider(R.drawable.calendar_widget_avatar_placeholder),
        contentDescription = null,
        modifier = GlanceModifier.size(AVATAR_SIZE).padding(end = 4.dp),
    )
}

/** A chip of the participants' actions: its label. */
class ValidatedChip(val label: String)

@Composable
fun ValidatedChipItem(chip: ValidatedChip) = androidx.glance.text.Text(chip.label)

/** The theme's colours are ARGB longs. */
fun ColorProvider(color: Long): ColorProvider = ColorProvider(Color(color))
