/*
 * Holds the account info list and copies a chosen value to the clipboard, confirming with a toast.
 */
package app.debugmenu

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.coroutine.AuthSessionManager
import app.filters.ui.AccountInfoMarker
import listitems.ListItem
import app.navigation.Navigator
import app.push.PushController
import app.share.ToastManager
import ui.UiResources
import app.ui.helpers.collectToState
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

class AccountInfoViewModel(
    val navigator: Navigator,
    val context: Context,
    val authRepository: AuthSessionManager,
    val messagingRepository: PushController,
    val toastManager: ToastManager,
) : ViewModel(), AccountInfoMarker {
    /**
     * It is declared above init, so it already exists when the launched coroutine replaces its
     * value; it stays empty until that coroutine finishes.
     */
    val itemsFlow = MutableStateFlow<List<ListItem>>(emptyList())
    val items = collectToState(this, itemsFlow)

    init {
        val scope = viewModelScope
        // Runs in viewModelScope, so the one-time load is cancelled when the view model is
        // cleared.
        scope.launch(block = AccountInfoCoroutine(this))
    }

    fun copyToClipboard(text: String) {
        // "clipboard" is the Android clipboard service name; the clip label is fixed and only the
        // text varies.
        val manager = context.getSystemService("clipboard") as ClipboardManager
        val clip = ClipData.newPlainText("label", text)
        manager.setPrimaryClip(clip)
        val stringRef = UiResources.copiedToast
        toastManager.post(stringRef, null)
    }
}
