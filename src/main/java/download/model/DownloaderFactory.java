package download.model;

/**
 * Retrieves a downloader
 */
public interface DownloaderFactory {

    /**
     * Builds the downloader for the given request.
     */
    Downloader createDownloader(DownloadRequest request);

}
