/*
 * Bundles the auth session and the DownloadManager that DownloadsRepository uses for enqueued
 * downloads.
 */
package app.icons

import android.app.DownloadManager
import app.coroutine.AuthSessionManager

public class DownloadsNetworkDataSource(
    public val authRepository: AuthSessionManager,
    public val downloadManager: DownloadManager,
)
