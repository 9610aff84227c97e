/*
 * Holds an approval sheet model and a map of position data keyed by login, and rewrites approvers'
 * names and roles from that map. Loading starts when the view model is created and runs in
 * viewModelScope, so it is cancelled when the view model is cleared.
 */
package app.ui.actions

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.tray.AvatarApproverVO
import app.tray.TraySheetApproveViewVO as TraySheetApproveView
import tray.domain.TrayPositionDomain
import app.quarirel.QuariRelStorage as ColorProvider
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import tray.TrayPositionLoader

internal class EventColorViewModel(
    val positionLoader: TrayPositionLoader,
    val colorProvider: ColorProvider,
    generalVO: TraySheetApproveView,
) : ViewModel() {

    val generalState = MutableStateFlow(generalVO)
    val loadingState = MutableStateFlow(true)
    val colorMap = MutableStateFlow(emptyMap<String, TrayPositionDomain>())

    fun applyWidgetColors(approver: AvatarApproverVO): AvatarApproverVO {
        // When useAlternate is true the En fields are used, otherwise the Ru fields.
        val flag = colorProvider.useAlternate()
        // Until loading fills colorMap, and for any login the map lacks, the approver is returned
        // unchanged.
        val position = colorMap.value[approver.personInfo.login] ?: return approver
        val person = approver.personInfo
            .withFullNameAndRole(
                if (flag) position.fullNameEn else position.fullNameRu,
                if (flag) position.positionEn else position.positionRu,
            )
        return approver.withPersonInfo(person)
    }

    /**
     * This block follows the property declarations, so generalState and colorMap are already
     * initialized when the job reads them.
     */
    init {
        viewModelScope.launch {
            LoadAttachedIdsJob(this@EventColorViewModel).run()
        }
    }

}
