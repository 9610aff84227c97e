package app.banner

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import app.loading.LoadingViewModel
import app.theme.ThemeDefaults
import app.theme.Typography
import app.tray.AvatarApproverVO
import app.tray.Counter
import app.tray.Individual
import app.tray.MoreApprovers
import app.tray.TrayGroup
import app.tray.TrayListSectionItemVO
import app.tray.TrayListSectionVO
import app.tray.TraySheetApproveViewVO
import app.tray.TraySheetDelegationViewVO
import app.ui.actions.EventColorViewModel
import app.ui.callbacks.ActionBase
import org.koin.androidx.compose.koinViewModel
import org.koin.core.parameter.parametersOf
import ui.UiResources

/**
 * The approvals tray's list, the first commit's compose destination "tray_list" (kind 9, as the
 * absences' "gap_list"): the Home tab's approvals card opens it (ConfigurationAction kind 23).
 */
object TrayList : ActionBase(9, "tray_list", content = { TrayScreen() })

/**
 * The screen's own view-model store, as the navigation library gives each backstack entry one (the
 * app's nav host gives none): the tray's view model lives while the screen shows, so the list's end
 * (no task left: router.popScreen) closes this screen and no other.
 */
@Composable
private fun TrayScreen() = OwnStore(Unit) { TrayScreenContent(koinViewModel()) }

/** [content] with a view-model store of its own, cleared once it leaves (or [key] changes). */
@Composable
private fun OwnStore(key: Any, content: @Composable () -> Unit) {
    val owner = remember(key) { object : ViewModelStoreOwner { override val viewModelStore = ViewModelStore() } }
    DisposableEffect(owner) { onDispose { owner.viewModelStore.clear() } }
    CompositionLocalProvider(LocalViewModelStoreOwner provides owner, content = content)
}

/**
 * The tray screen's body as the first commit's composable lambda lays it out (the merged
 * ContentLambda's kind 0, which stays out): the approvers' sheet while [TrayViewModel.bottomSheetState]
 * holds one and the deputies' sheet while [TrayViewModel.dialogState] does, each cleared on dismiss
 * and with a store of its own (a sheet opened again looks its people up again);
 * a centred progress indicator while loading, else the scrolling list of the sections.
 */
@Composable
fun TrayScreenContent(viewModel: TrayViewModel) {
    val colors = ThemeDefaults.localColors.current
    val approvers = viewModel.bottomSheetState.value as? TraySheetApproveViewVO
    if (approvers != null) {
        Dialog(onDismissRequest = { viewModel.bottomSheetState.value = null }) {
            OwnStore(approvers) { ApproversSheet(koinViewModel { parametersOf(approvers) }) }
        }
    }
    val deputies = viewModel.dialogState.value as? TraySheetDelegationViewVO
    if (deputies != null) {
        Dialog(onDismissRequest = { viewModel.dialogState.value = null }) {
            OwnStore(deputies) { DeputiesSheet(koinViewModel { parametersOf(deputies) }) }
        }
    }
    val loading by viewModel.isLoading.collectAsState()
    val state by viewModel.trayState.collectAsState()
    Box(Modifier.fillMaxSize().background(Color(colors.surfaces.background))) {
        if (loading) {
            CircularProgressIndicator(Modifier.align(Alignment.Center).size(32.dp))
        } else {
            Column(Modifier.fillMaxSize().verticalScroll(rememberScrollState())) {
                Text(state.header.provideText(), Modifier.padding(16.dp), color = Color(colors.textColors.primary), style = Typography.titleMedium)
                state.sections.forEach { TrayListSectionView(it) }
            }
        }
    }
}

/** A service's section: its title and count (a tap folds or unfolds it), its "all" link, its rows. */
@Composable
private fun TrayListSectionView(section: TrayListSectionVO) {
    val colors = ThemeDefaults.localColors.current
    val expanded = remember(section.sectionTitle) { mutableStateOf(section.expandByDefault) }
    Row(
        Modifier.fillMaxWidth().clickable {
            expanded.value = !expanded.value
            section.headerTap(expanded.value)
        }.padding(horizontal = 16.dp, vertical = 8.dp),
    ) {
        Text(section.sectionTitle, Modifier.weight(1f), color = Color(colors.textColors.primary), style = Typography.bodyMedium)
        // The count opens the service's list of all its tasks where the section has one.
        section.eventsCount?.let {
            val all = section.allButtonHandle
            Text(it, if (all != null) Modifier.clickable(onClick = all) else Modifier, color = Color(colors.textColors.secondary), style = Typography.bodyMedium)
        }
    }
    if (expanded.value) section.items.forEach { TrayListSectionItemView(it) }
}

/** A task's row: title, description, age and deadline, tracker key, approvers' avatars, decision buttons. */
@Composable
private fun TrayListSectionItemView(item: TrayListSectionItemVO) {
    val colors = ThemeDefaults.localColors.current
    val secondary = Color(colors.textColors.secondary)
    Column(
        Modifier.fillMaxWidth().let { m -> item.onTap?.let { m.clickable(onClick = it) } ?: m }
            .padding(horizontal = 16.dp, vertical = 8.dp),
    ) {
        Text(item.title, color = Color(colors.textColors.primary), style = Typography.bodyMedium)
        if (item.description.isNotEmpty()) Text(item.description, color = secondary, style = Typography.bodyMedium)
        item.date?.let { Text(it.provideText(), color = secondary, style = Typography.bodyMedium) }
        item.deadline?.let { Text(listOfNotNull(it.date, it.month.provideText(), it.year).joinToString(" "), color = secondary, style = Typography.bodyMedium) }
        item.tracker?.let { Text(it, Modifier.clickable(onClick = item.onTapTracker), color = secondary, style = Typography.bodyMedium) }
        item.approverVO?.let { row ->
            Row(Modifier.clickable(onClick = row.onTapCircle).padding(vertical = 4.dp)) {
                row.avatars.forEach { Text(it.personInfo.login, Modifier.padding(end = 8.dp), color = secondary, style = Typography.bodyMedium) }
                when (val circle = row.circle) {
                    is Counter -> Text(circle.text, color = secondary, style = Typography.bodyMedium)
                    MoreApprovers -> Text("…", color = secondary, style = Typography.bodyMedium)
                    else -> Unit
                }
            }
        }
        Row {
            item.onApprove?.let { DecisionButton(stringResource(UiResources.firstActionLabel.textId), item.processingButton == ProcessingButton.APPROVING, it) }
            item.onReject?.let { DecisionButton(stringResource(UiResources.secondActionLabel.textId), item.processingButton == ProcessingButton.REJECTING, it) }
            item.onPostpone?.let { DecisionButton(stringResource(UiResources.thirdActionLabel.textId), item.processingButton == ProcessingButton.COMPLETING, it) }
        }
    }
}

/** A decision's button: while its decision is being sent, a small spinner stands in its label's place. */
@Composable
private fun DecisionButton(label: String, processing: Boolean, onClick: () -> Unit) {
    val colors = ThemeDefaults.localColors.current
    Box(Modifier.clickable(onClick = onClick).padding(end = 16.dp, top = 4.dp), contentAlignment = Alignment.Center) {
        Text(label, Modifier.alpha(if (processing) 0f else 1f), color = Color(colors.textColors.primary), style = Typography.bodyMedium)
        if (processing) CircularProgressIndicator(Modifier.size(16.dp), strokeWidth = 2.dp)
    }
}

/** The approvers' sheet: every stage's approvers, with the staff names and positions once loaded. */
@Composable
private fun ApproversSheet(model: EventColorViewModel) {
    val sheet by model.generalState.collectAsState()
    val positions by model.colorMap.collectAsState()
    // The rows are built again when the sheet or the loaded positions change.
    val rows = remember(sheet, positions) {
        sheet.items.flatMap { entry ->
            when (entry) {
                is Individual -> listOf(entry.approver)
                is TrayGroup -> entry.approvers
            }
        }.map(model::applyWidgetColors)
    }
    Column(Modifier.background(Color(ThemeDefaults.localColors.current.surfaces.background)).padding(16.dp)) {
        rows.forEach { PersonRow(it) }
    }
}

/** The deputies' sheet: the approver, then the deputies. */
@Composable
private fun DeputiesSheet(model: LoadingViewModel) {
    val sheet by model.delegationState.collectAsState()
    Column(Modifier.background(Color(ThemeDefaults.localColors.current.surfaces.background)).padding(16.dp)) {
        PersonRow(sheet.mainPerson)
        sheet.deputies.forEach { Text("${it.fullName} · ${it.role}", color = Color(ThemeDefaults.localColors.current.textColors.secondary)) }
    }
}

@Composable
private fun PersonRow(approver: AvatarApproverVO) {
    val colors = ThemeDefaults.localColors.current
    Text(
        "${approver.personInfo.fullName} · ${approver.personInfo.role}",
        Modifier.clickable { approver.onTap() }.padding(vertical = 4.dp),
        color = Color(colors.textColors.primary),
        style = Typography.bodyMedium,
    )
}
