package serialization

import android.content.ClipData
import android.content.ClipboardManager
import actions.DeviceInfoActions
import ui.UiResources

/** A row's click bound to its screen model; kind 11: the device-info screen's copy of the device id. */
class ViewClickHandler(private val kind: Int, private val target: Any) : () -> Unit {
    override fun invoke() {
        when (kind) {
            11 -> (target as DeviceInfoActions).run {
                val clipboard = context.getSystemService(ClipboardManager::class.java)
                clipboard.setPrimaryClip(ClipData.newPlainText("device id", deviceId))
                toastManager.post(UiResources.copiedToast, null)
            }
            else -> throw IllegalArgumentException("kind $kind")
        }
    }
}
