/*
 * Parses the string into a Uri and has the navigator open it, passing false.
 */
package app.home

import android.net.Uri

suspend fun openUri(mainViewModel: MainViewModel, params: String) {
    val uri = Uri.parse(params)
    mainViewModel.navigator.open(uri, false)
}
