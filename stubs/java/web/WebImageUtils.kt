// Stand-in for the Facebook SDK (not served): its check that an image is on the web.
package web

import android.net.Uri

object WebImageUtils {
    /** An http or https address; a file or content uri is not on the web. */
    @JvmStatic
    fun isWebUri(uri: Uri?): Boolean {
        val scheme = uri?.scheme ?: return false
        return scheme.equals("http", ignoreCase = true) || scheme.equals("https", ignoreCase = true)
    }
}
