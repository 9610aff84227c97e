/*
 * Web fragment launch arguments, Serializable so they fit in its arguments bundle.
 */
package app.webview

import java.io.Serializable

data class Args(
    val url: String,
    val withPassport: Boolean,
    val bugUrl: String? = null,
) : Serializable
