/*
 * Pairs a share type with the text to share, which may be absent.
 */
package app.share

data class ShareData(
    val type: ShareType,
    val text: String?,
)
