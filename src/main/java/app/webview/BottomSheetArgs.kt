package app.webview

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** What the web bottom sheet opens: a URL, and whether the link is claimed by the app. */
@Parcelize
data class BottomSheetArgs(val url: String, val claim: Boolean) : Parcelable {
    companion object {
        /** The key of the fragment's arguments that hold these. */
        const val TAG = "args"
    }
}
