package app.share

/** What is shared: a text, or a screenshot of the screen (the activity branches on the ordinal). */
enum class ShareType {
    TEXT,
    SCREENSHOT,
}
