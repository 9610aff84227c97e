/*
 * Turns the pending file download into a queued download named from its content disposition, shows
 * a toast and clears the pending file.
 */
package auth.webview

import app.R
import app.share.ToastResource as ToastEvent

/**
 * Extracts the file name from the content disposition, schedules the download and shows a toast.
 */
class DownloadFileNameFlow(private val presenter: BrowserViewModel) {
    suspend operator fun invoke() {
        val fileToDownload = presenter.fileToDownload ?: run {
            presenter.fileToDownload = null
            return
        }
        // For attachment; filename="a.pdf" this yields a.pdf, and with no quoted filename the name
        // is empty.
        val filename = Regex("filename=\"(.*?)\"")
            .find(fileToDownload.contentDisposition)
            ?.groups
            ?.get(1)
            ?.value
            .orEmpty()
        presenter.downloadsRepository.enqueueDownload(fileToDownload.url, filename)
        presenter.toastManager.events.send(
            ToastEvent(R.string.downloader_download_scheduled, 0)
        )
        presenter.fileToDownload = null
    }
}
