package app.ui.callbacks

import android.content.Context

/** Something that builds views: it gives the context they are built with. */
interface ContextHolder {
    val ctx: Context
}
