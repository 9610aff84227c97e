package eg

import android.net.Uri

/**
 * The dispatcher provider of the DI graph (AppComponent2 group 1, case 0), which the web views hold
 * as their office maps link formatter.
 */
class DispatcherProvider {

    /** A link to the old staff map as its office maps link (app.deeplink2's mapping); others unchanged. */
    fun format(uri: Uri): Uri = app.deeplink2.DispatcherProvider.mapDeepLink(uri)
}
