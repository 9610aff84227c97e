package resources

/** A drawable resource of the app, by its id (R.drawable.*). */
data class DrawableResourceRef(val drawableId: Int)
