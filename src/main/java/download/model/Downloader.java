/*
 * Contract for downloading with progress callbacks, and for cancelling and removing.
 */
package download.model;

public interface Downloader {
    void download(com.google.android.exoplayer2.offline.Downloader.ProgressListener listener);

    void cancel();

    void remove();
}
