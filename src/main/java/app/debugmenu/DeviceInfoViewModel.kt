/*
 * Builds a fixed device info list for a debug screen: two label and value rows, a title, and a
 * copyable row showing the analytics device id. A click on that row goes through ViewClickHandler
 * with id 11 and this view model.
 */
package app.debugmenu

import actions.DeviceInfoActions
import android.content.Context
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.runtime.toMutableStateList
import androidx.lifecycle.ViewModel
import app.metrica.AppMetricaDependencies
import app.navigation.Navigator
import app.share.ToastManager
import io.appmetrica.analytics.AppMetrica
import listitems.CopyableItem
import listitems.ListItem
import listitems.TextValueItem
import listitems.TitleItem
import ui.UiResources
import serialization.ViewClickHandler
import text.StringWrapper

class DeviceInfoViewModel(
    override val context: Context,
    appMetricaRepository: AppMetricaDependencies,
    val screens: Navigator,
    override val toastManager: ToastManager,
) : ViewModel(), DeviceInfoActions {
    /**
     * Falls back to the literal text null when the analytics library returns no id, so the list
     * never holds a null.
     */
    override val deviceId: String = AppMetrica.getDeviceId(appMetricaRepository.context) ?: "null"

    val items: SnapshotStateList<ListItem> =
        listOf<ListItem>(
            TextValueItem(StringWrapper.resource(UiResources.debug_app_version), StringWrapper.raw("2.14.0")),
            TextValueItem(StringWrapper.resource(UiResources.debug_build_number), StringWrapper.raw("1130")),
            TitleItem(StringWrapper.resource(UiResources.debug_device_id)),
            CopyableItem(StringWrapper.raw(deviceId), ViewClickHandler(11, this)),
        )
            .toMutableStateList()
}
