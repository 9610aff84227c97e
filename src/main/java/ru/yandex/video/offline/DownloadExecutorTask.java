/*
 * Carries two untyped arguments and picks a call by kind when run. Kind 0 runs the first argument
 * as a task on the second, a DownloadExecutor; any other kind adds a download through an
 * ExoDownloadActionHelper and a SessionLogger.
 */
package ru.yandex.video.offline;

import session.SessionLogger;

public final class DownloadExecutorTask implements Runnable {
    public final int kind;
    public final Object first;
    public final Object second;

    public DownloadExecutorTask(int i, Object obj, Object obj2) {
        this.kind = i;
        this.first = obj;
        this.second = obj2;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0:
                // The casts tie kind to argument types: arguments given in the wrong order or of
                // other types throw ClassCastException here.
                ExoDownloadManagerFactory.DownloadExecutor.runTask((Runnable) this.first, (ExoDownloadManagerFactory.DownloadExecutor) this.second);
                return;
            default:
                ExoDownloadActionHelper.addDownload((ExoDownloadActionHelper) this.first, (SessionLogger) this.second);
                return;
        }
    }
}
