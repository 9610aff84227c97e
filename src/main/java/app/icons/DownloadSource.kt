package app.icons

/** Where a saved download can be opened from: a file path or a MediaStore content URL. */
sealed class DownloadSource
