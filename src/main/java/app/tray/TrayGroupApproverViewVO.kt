/*
 * Pairs a TextProvider label with the first and last avatar indexes of a group.
 */
package app.tray

import app.ui.compose2.TextProvider

data class TrayGroupApproverViewVO(val text: TextProvider, val firstIndexGroupAvatar: Int, val lastIndexGroupAvatar: Int )
{
}
