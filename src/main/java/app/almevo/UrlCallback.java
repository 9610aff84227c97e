package app.almevo;

import android.net.Uri;

/**
 * Receives a Uri, or is told that an error occurred.
 */
public interface UrlCallback {
    /**
     * The Uri is handed on as received; no check on it is done here.
     */
    void onUrl(Uri url);

    void onError();
}
