/*
 * Plain data holder pairing a download URL with its Content-Disposition header text.
 */
package app.model3

data class FileToDownload(
    val url: String,
    val contentDisposition: String,
)
