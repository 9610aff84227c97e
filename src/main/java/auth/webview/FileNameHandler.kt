package auth.webview

import app.icons.DirectFileSource
import app.icons.MediaStoreFileSource
import app.model3.OpenUrlPayload

/**
 * Resolves a file from the downloads repository and either emits its name or opens it.
 */
class FileNameHandler(
    private val presenter: BrowserViewModel,
    private val fileName: String,
    private val request: OpenUrlPayload
) {
    suspend operator fun invoke() {
        // Any result other than these two types falls through the when and does nothing.
        val result = presenter.downloadsRepository.getFile(fileName, request.fileName)
        // A direct file only publishes its name, while a media store file is opened through its
        // content URL.
        when (result) {
            is DirectFileSource -> presenter.downloadsManager
                .lastFileName
                .emit(result.fileName)

            is MediaStoreFileSource ->
                presenter.sharedRouter.openFile(
                    result.contentUrl
                )
        }
    }
}
