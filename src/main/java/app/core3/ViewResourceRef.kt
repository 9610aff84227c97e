package app.core3

/** A plurals resource of the app, by its id (R.plurals.*). */
data class ViewResourceRef(val viewId: Int)
