/*
 * Draws one avatar per visible login, looking up its image path in avatars, where a missing key
 * passes null. It flags the login equal to ownerId, then appends a counter built from all logins
 * when hasMany is set.
 */
package app.calendar.ui

import androidx.compose.runtime.Composable
import androidx.glance.layout.Row

@Composable
fun ParticipantAvatarsRow(
    hasMany: Boolean,
    visible: List<String>,
    ownerId: String?,
    data: List<String>,
    avatars: Map<String, String>
) {
    Row {
        visible.forEach { participantId ->
            UserAvatar(
                path = avatars[participantId],
                isOwner = participantId == ownerId
            )
        }
        if (hasMany) {
            ParticipantsChipsCounter(data)
        }
    }
}
