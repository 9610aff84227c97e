/*
 * Draws each settings page as a Compose screen. Content picks the page's view model by the
 * ExportModes value. It hands that view model's row list to SettingsRows and adds confirmation
 * dialogs and a back handler where the page has them. SettingsRows lays the rows out in a lazy
 * column, and SettingsRow turns each row class into one widget, passing taps and switch changes to
 * the row's own callbacks. Actions on a view model are ClickAction or SettingsSheetAction objects
 * built with an integer id and then invoked. Which page does what therefore rests only on which id
 * goes where.
 */
package app.filters.ui

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import app.debugmenu.AccountInfoViewModel
import app.debugmenu.AppLogViewModel
import app.debugmenu.ClickAction
import app.debugmenu.CustomHostsViewModel
import app.debugmenu.DebugResetViewModel
import app.debugmenu.DeviceInfoViewModel
import app.debugmenu.ExperimentsViewModel
import app.debugmenu.NotificationsViewModel
import app.debugmenu.SettingsSheetAction
import app.debugmenu.SettingsViewModel
import app.debugmenu.TimeZoneViewModel
import app.dialog.ConfirmationDialog
import app.dialog.DialogAction
import listitems.CheckedTextItem
import listitems.CopyableItem
import listitems.ExpandableGroup
import listitems.ExportModes
import listitems.IconTextItem
import listitems.InputItem
import listitems.LogItem
import listitems.NamedFlagItem
import listitems.SwitchItem
import listitems.TextValueItem
import listitems.TitleItem
import sb.popLast
import ui.UiResources

/**
 * A settings page as the settings host's nav host draws it: the rows of its view model (the root page's
 * last is the version line), its confirmation dialogs, and back, which pops the page (the back actions of ClickAction).
 */
@Composable
fun ExportModes.Content() {
    // Each branch calls viewModel<T>() inside itself, so a page's view model is looked up only
    // while that page is being drawn.
    when (this) {
        ExportModes.ROOT -> {
            val viewModel = viewModel<SettingsViewModel>()
            // Builds a new SettingsSheetAction on each call. The other arguments are the same for
            // every kind here, so the last argument alone selects what the action does.
            fun sheet(kind: Int) = SettingsSheetAction(0, viewModel, SettingsViewModel::class.java, "", "", 0, kind)
            // The version line: its taps are the count (kind 2) from whose seventh the debug menu shows.
            SettingsRows(viewModel.state) {
                // The tap handler builds the kind-2 action and invokes it at once. Because
                // clickable comes before padding, the whole padded row takes the tap, not just the
                // text.
                Text("${stringResource(UiResources.debug_app_version.textId)} 2.14.0", Modifier.fillMaxWidth().clickable { sheet(2)() }.padding(16.dp), style = MaterialTheme.typography.labelMedium)
            }
            // Each dialog shows while its view model flag is true. OK invokes the first action and
            // Cancel or dismissal the second, so 3/4 and 5/6 are confirm/cancel pairs.
            Confirm(viewModel.logoutLoading.value, stringResource(UiResources.logoutLabel.textId), sheet(3), sheet(4))
            Confirm(viewModel.busyState.value, stringResource(UiResources.settingsSwitchLabel.textId), sheet(5), sheet(6))
        }
        ExportModes.NOTIFICATIONS -> {
            val viewModel = viewModel<NotificationsViewModel>()
            SettingsRows(viewModel.channelList.value)
            // Back does not pop the page here; it invokes action 13 on the view model, which
            // handles the navigation.
            BackHandler { action(viewModel, 13)() }
        }
        ExportModes.TIMEZONES -> {
            val viewModel = viewModel<TimeZoneViewModel>()
            SettingsRows(viewModel.timezoneState)
            // This page closes by calling a view model method directly instead of through a
            // numbered action.
            BackHandler { viewModel.closeScreen() }
        }
        ExportModes.CLEAR -> {
            val viewModel = viewModel<DebugResetViewModel>()
            SettingsRows(viewModel.items)
            // Each reset flag has its own dialog and its own confirm/cancel id pair: 20/21 through
            // 24/25, then 26/17 and 18/19. Keep each pair with its flag when editing.
            Confirm(viewModel.onboardingDialogShown.value, stringResource(UiResources.debug_reset_resetonboarding.textId), action(viewModel, 20), action(viewModel, 21))
            Confirm(viewModel.layoutDialogShown.value, stringResource(UiResources.debug_reset_resetlm.textId), action(viewModel, 22), action(viewModel, 23))
            Confirm(viewModel.assessmentDialogShown.value, stringResource(UiResources.debug_reset_resetassessment.textId), action(viewModel, 24), action(viewModel, 25))
            Confirm(viewModel.cookiesDialogShown.value, stringResource(UiResources.debug_reset_cookie.textId), action(viewModel, 26), action(viewModel, 17))
            Confirm(viewModel.webViewDialogShown.value, stringResource(UiResources.debug_reset_clear_webview.textId), action(viewModel, 18), action(viewModel, 19))
            // Back on the reset page invokes action 16.
            BackHandler { action(viewModel, 16)() }
        }
        ExportModes.ABOUT -> {
            val viewModel = viewModel<DeviceInfoViewModel>()
            SettingsRows(viewModel.items)
            BackHandler { action(viewModel, 15)() }
        }
        ExportModes.EXPERIMENTS -> {
            val viewModel = viewModel<ExperimentsViewModel>()
            SettingsRows(viewModel.experimentsState)
            // Back on the experiments page invokes action 28.
            BackHandler { action(viewModel, 28)() }
        }
        ExportModes.CUSTOM_HOSTS -> {
            val viewModel = viewModel<CustomHostsViewModel>()
            SettingsRows(viewModel.hostsState)
            // Back on the custom-hosts page invokes action 27.
            BackHandler { action(viewModel, 27)() }
        }
        ExportModes.TOKENS -> {
            val viewModel = viewModel<AccountInfoViewModel>()
            SettingsRows(viewModel.items)
            // This page pops through the navigator itself: popScreenFind with the ExportModes
            // type, then popLast on what that returns.
            BackHandler { viewModel.navigator.popScreenFind<ExportModes>().popLast() }
        }
        ExportModes.LOGS -> {
            val viewModel = viewModel<AppLogViewModel>()
            // The log types' switches above the log (as the filters panel of FiltersContent, another version's page).
            SettingsRows(viewModel.disabledLogNames + viewModel.logs)
            BackHandler { action(viewModel, 29)() }
        }
    }
}

/** The page's action of ClickAction's id on its view model. */
private fun action(viewModel: Any, id: Int) = ClickAction(0, viewModel, viewModel.javaClass, "", "", 0, id)

/**
 * Shows ConfirmationDialog only while visible, with an empty message. The dialog's dismiss
 * argument runs onCancel just as the Cancel button does, and the results of both callbacks are
 * ignored.
 */
@Composable
private fun Confirm(visible: Boolean, title: String, onConfirm: () -> Any?, onCancel: () -> Any?) {
    ConfirmationDialog(
        visible, title, "", { onCancel() },
        DialogAction(stringResource(android.R.string.cancel)) { onCancel() },
        DialogAction(stringResource(android.R.string.ok)) { onConfirm() },
    )
}

/** The rows of a settings list, each kind as a plain row. */
@Composable
private fun SettingsRows(items: List<Any?>, footer: (@Composable () -> Unit)? = null) {
    // The rows are not given keys, so when the list changes the lazy column matches rows by their
    // position.
    LazyColumn(Modifier.fillMaxSize()) {
        items(items) { item -> SettingsRow(item) }
        // When a footer is given, it is added as the last lazy item, after every row; only the
        // root page passes one.
        footer?.let { item { it() } }
    }
}

@Composable
private fun SettingsRow(item: Any?) {
    // Shared padding for the plain rows. The clickable rows build their own modifier so that
    // clickable comes before the padding.
    val row = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 12.dp)
    // Picks a widget by the item's runtime class. The when has no else, so any other type, and
    // null, draws nothing.
    when (item) {
        is TitleItem -> Text(
            item.text.provideText(), Modifier.padding(start = 16.dp, top = if (item.bigGap) 24.dp else 8.dp, bottom = 4.dp),
            style = MaterialTheme.typography.titleSmall,
        )
        is IconTextItem -> Text(
            item.text.provideText(), Modifier.fillMaxWidth().clickable { item.onClick() }.padding(horizontal = 16.dp, vertical = 12.dp),
            color = if (item.fadedColor) MaterialTheme.colorScheme.error else MaterialTheme.colorScheme.onSurface,
        )
        is SwitchItem -> Row(row, verticalAlignment = Alignment.CenterVertically) {
            Text(item.text.provideText(), Modifier.weight(1f))
            // The switch's new value is dropped; onSwitch decides the change, and the switch keeps
            // showing item.enabled until the list updates.
            Switch(item.enabled, { item.onSwitch() })
        }
        is CheckedTextItem -> Row(Modifier.fillMaxWidth().clickable { item.onClick() }.padding(horizontal = 16.dp, vertical = 4.dp), verticalAlignment = Alignment.CenterVertically) {
            Text(item.text.provideText(), Modifier.weight(1f))
            // The radio button and the row both call onClick, so tapping either one selects the
            // same item.
            RadioButton(item.checked, { item.onClick() })
        }
        is TextValueItem -> Column(row) {
            // The title sits in the small label style above its value.
            Text(item.title.provideText(), style = MaterialTheme.typography.labelMedium)
            Text(item.value.provideText())
        }
        is CopyableItem -> Text(item.data.provideText(), Modifier.fillMaxWidth().clickable { item.onCopyClick() }.padding(horizontal = 16.dp, vertical = 12.dp))
        is InputItem -> OutlinedTextField(item.text, item.onTextChanged, row, label = { Text(item.title.provideText()) }, placeholder = { Text(item.hint) })
        is ExpandableGroup -> {
            Row(row, verticalAlignment = Alignment.CenterVertically) {
                Text(item.name, Modifier.weight(1f))
                // The switch shows expanded and is disabled when the group has no header callback.
                Switch(item.expanded, { item.header?.invoke() }, enabled = item.header != null)
            }
            // Children are drawn inline through SettingsRow, but only when selectable is true;
            // expanded only sets the switch and does not show or hide them. A null children list
            // counts as empty.
            if (item.selectable) item.children.orEmpty().forEach { SettingsRow(it) }
        }
        is NamedFlagItem -> Row(row.padding(start = 16.dp), verticalAlignment = Alignment.CenterVertically) {
            Text(item.name, Modifier.weight(1f))
            // Checked shows flag; the switch is disabled when there is no badge callback.
            Switch(item.flag, { item.badge?.invoke() }, enabled = item.badge != null)
        }
        is LogItem -> Column(row) {
            // Joins time and type with a space and leaves out whichever is null; when both are
            // null the label is empty.
            Text(listOfNotNull(item.time, item.type).joinToString(" "), style = MaterialTheme.typography.labelSmall, color = item.color)
            Text(item.log)
        }
    }
}
