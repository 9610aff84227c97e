package app.loading

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.quarirel.QuariRelStorage
import app.tray.TrayPersonInfoVO
import app.tray.TraySheetDelegationViewVO
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import tray.TrayPositionLoader

/**
 * The deputies' sheet of one approver (DefinitionFunction case 4; the approvers' sheet beside it is
 * EventColorViewModel): looks up the staff positions of the approver and the deputies once and
 * shows the staff names and positions in the app's language in place of the sheet's own.
 */
class LoadingViewModel(
    val positionLoader: TrayPositionLoader,
    val colorProvider: QuariRelStorage,
    delegationVO: TraySheetDelegationViewVO,
) : ViewModel() {

    val delegationState = MutableStateFlow(delegationVO)
    val loadingState = MutableStateFlow(true)

    init {
        viewModelScope.launch {
            val logins = (listOf(delegationVO.mainPerson.personInfo) + delegationVO.deputies).map { it.login }.toSet()
            val positions = positionLoader.loadPositionMap(logins)
            val alternate = colorProvider.useAlternate()
            // A login the look-up does not know keeps what the sheet has.
            fun named(person: TrayPersonInfoVO) = positions[person.login]?.let {
                person.withFullNameAndRole(
                    if (alternate) it.fullNameEn else it.fullNameRu,
                    if (alternate) it.positionEn else it.positionRu,
                )
            } ?: person
            delegationState.value = TraySheetDelegationViewVO(
                delegationVO.mainPerson.withPersonInfo(named(delegationVO.mainPerson.personInfo)),
                delegationVO.deputies.map(::named),
            )
            loadingState.value = false
        }
    }
}
