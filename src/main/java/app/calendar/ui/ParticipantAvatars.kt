/*
 * Picks which participant logins get avatars and lays them out in a padded, start-aligned box.
 * More than three logins show two avatars plus a counter; otherwise up to three avatars are shown.
 */
package app.calendar.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import androidx.glance.GlanceModifier
import androidx.glance.layout.Alignment
import androidx.glance.layout.Box
import androidx.glance.layout.fillMaxSize
import androidx.glance.layout.padding

val AVATAR_SIZE = 32.dp

@Composable
fun ParticipantAvatars(
    data: List<String>,
    ownerId: String?,
    avatars: Map<String, String>
) {
    // For example, 5 logins give 2 avatars and a counter, while exactly 3 give 3 avatars and no
    // counter.
    val hasMany = data.size > 3
    val visible = data.take( if (hasMany) 2 else 3 )

    Box(
        modifier = GlanceModifier
            .fillMaxSize()
            .padding(horizontal = 12.dp)
            .padding(bottom = 8.dp),
        contentAlignment = Alignment.CenterStart
    ) {
        ParticipantAvatarsRow(hasMany, visible, ownerId, data, avatars)
    }
}
