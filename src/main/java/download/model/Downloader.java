package download.model;

/**
 * Downloads, cancels or removes the content of a single request.
 */
public interface Downloader {
    void download(RoundaboutWidgetHolder listener);

    void cancel();

    void remove();
}
