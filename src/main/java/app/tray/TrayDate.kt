/*
 * Holds a date string, its Month and an optional year string.
 */
package app.tray

import app.ui.compose2.Month

data class TrayDate( val date: String, val month: Month, val year: String? )
{
}
