package app.pageload

/** What the browser screen's page is busy with: a plain load, or an auth update (the updateAuth bridge call). */
enum class PageLoadAction {
    LOADING,
    UPDATE_AUTH,
}
