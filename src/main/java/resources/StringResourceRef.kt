package resources

/** A string resource of the app, by its id (R.string.*). */
data class StringResourceRef(val textId: Int) {
    fun toLazyWrapper(): text.LazyWrapper = text.LazyWrapper(this)
}
