package icons

import app.ui.compose2.SharedImageResource
import app.ui.compose2.StyledRenderer
import resources.DrawableResourceRef

/** A drawable resource as the icon of a message or a list row. */
fun DrawableResourceRef.iconOf(): StyledRenderer = SharedImageResource(this)
