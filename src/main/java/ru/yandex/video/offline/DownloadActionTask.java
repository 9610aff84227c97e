/*
 * Defers one download action on an ExoDownloadActionHelper for the given key, choosing it by kind
 * when run. A kind of 0 removes the download and 1 pauses it; any other value resumes it, so 2 and
 * 7 both resume.
 */
package ru.yandex.video.offline;

public final class DownloadActionTask implements Runnable {
    public final int kind;
    public final ExoDownloadActionHelper helper;
    public final String key;

    public DownloadActionTask(ExoDownloadActionHelper exoDownloadActionHelper, String str, int i) {
        this.kind = i;
        this.helper = exoDownloadActionHelper;
        this.key = str;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0:
                ExoDownloadActionHelper.removeDownload(this.helper, this.key);
                return;
            case 1:
                ExoDownloadActionHelper.pauseDownload(this.helper, this.key);
                return;
            default:
                ExoDownloadActionHelper.resumeDownload(this.helper, this.key);
                return;
        }
    }
}
