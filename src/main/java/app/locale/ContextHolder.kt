/*
 * Wraps one Android Context in a read-only property.
 */
package app.locale

import android.content.Context

class ContextHolder(
    val context: Context,
)
