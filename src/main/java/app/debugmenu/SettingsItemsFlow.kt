/*
 * Maps each value of an upstream flow into a settings list section and forwards it to delegate.
 * index picks the mapping: 0 expects a Boolean and builds the main settings rows, while any other
 * index expects a ToggleState and builds the feature section. When the auth session has a fixed
 * uid, the notifications, clear and at rows and the whole feature section are left out. Each
 * emission builds a fresh list, so row callbacks capture that emission's value.
 */
package app.debugmenu

import settings.ToggleState as FeatureState
import listitems.IconTextItem
import listitems.ListItem
import listitems.SwitchItem
import listitems.TitleItem
import app.ui.compose2.SharedImageResource as AndroidDrawableResource
import ui.UiResources
import app.ui.helpers.toLazyWrapper
import app.ui.compose2.SharedImageResource as toImageWrapper
import kotlinx.coroutines.flow.FlowCollector

/**
 * delegate receives every built list. index is fixed per instance, so one instance always applies
 * the same mapping.
 */
class SettingsItemsFlow(
    val delegate: FlowCollector<Any?>,
    val viewModel: SettingsViewModel,
    val index: Int,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when (index) {
            0 -> {
                // A non-Boolean value throws ClassCastException here; the same holds for the
                // ToggleState cast in the other branch.
                val enabled = value as Boolean
                val titleItem = TitleItem(toLazyWrapper(UiResources.settingsHeader))
                val authRepository = viewModel.authRepository
                var notificationsItem: IconTextItem? = null
                // Each optional row stays null when the session has a fixed uid, and listOfNotNull
                // below then drops it.
                if (!authRepository.hasFixedUid()) {
                    notificationsItem = IconTextItem(
                        toLazyWrapper(UiResources.notificationsLabel),
                        2131231437,
                        viewModel::onNotificationClicked,
                        true,
                    )
                }
                val timezonesItem = IconTextItem(
                    toLazyWrapper(UiResources.timezonesLabel),
                    2131231813,
                    viewModel::onTimezonesClicked,
                    true,
                )
                var clearItem: IconTextItem? = null
                if (!authRepository.hasFixedUid()) {
                    clearItem = IconTextItem(
                        toLazyWrapper(UiResources.clearLabel),
                        2131231431,
                        viewModel::onClearClicked,
                        true,
                    )
                }
                val aboutItem = IconTextItem(
                    toLazyWrapper(UiResources.aboutLabel),
                    2131231436,
                    viewModel::onAboutClicked,
                    true,
                )
                var atItem: IconTextItem? = null
                if (!authRepository.hasFixedUid()) {
                    atItem = IconTextItem(
                        toLazyWrapper(UiResources.atLabel),
                        2131231240,
                        viewModel::onAtClicked,
                        true,
                    )
                }
                // ToggleAction is built with this emission's enabled value; the next emission
                // replaces both the row and its action.
                val switchItem = SwitchItem(
                    toLazyWrapper(UiResources.settingsSwitchLabel),
                    enabled,
                    toImageWrapper(UiResources.settingsSwitchIcon),
                    onSwitch = ToggleAction(enabled, viewModel),
                )
                val logoutItem = IconTextItem(
                    toLazyWrapper(UiResources.logoutLabel),
                    2131231435,
                    viewModel::onLogoutClicked,
                    fadedColor = true,
                )
                // Row order here is display order. Example: without a fixed uid the list has 8
                // rows. With one, notifications, clear and at drop out, leaving 5: title,
                // timezones, about, switch and logout.
                val items = listOfNotNull<ListItem>(
                    titleItem,
                    notificationsItem,
                    timezonesItem,
                    clearItem,
                    aboutItem,
                    atItem,
                    switchItem,
                    logoutItem,
                )
                delegate.emit(items)
                return
            }

            else -> {
                val flag = value as FeatureState
                // A fixed uid still produces an emission, but it is an empty list with no rows.
                val items = if (viewModel.authRepository.hasFixedUid()) {
                    emptyList()
                } else {
                    listOf<ListItem>(
                        TitleItem(toLazyWrapper(UiResources.featureHeader), false),
                        SwitchItem(
                            toLazyWrapper(UiResources.featureSwitchLabel),
                            flag.enabled,
                            AndroidDrawableResource(2131231433),
                            onSwitch = viewModel::onFlagChanged,
                        ),
                    )
                }
                delegate.emit(items)
                return
            }
        }
    }
}
