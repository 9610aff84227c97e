package app.tray.mapper

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import app.quarirel.QuariRelStorage
import app.tray.AvatarApproverVO
import app.tray.TrayPersonInfoVO
import app.ui.callbacks.ViewFactory
import app.ui.compose2.SessionInfo
import coil3.compose.AsyncImage
import tray.domain.ApprovalType
import tray.domain.TrayApproverPersonInfo

/** Builds an approver's avatar for the tray's rows and sheets. */
class ApproverMapper(private val localeProvider: QuariRelStorage) {

    /**
     * A tap on an approver with deputies opens them ([onTapPersonWithDeputies]); on one without,
     * the person's page ([onTapPerson]). [needsArrowAfter] draws the arrow to the next stage.
     */
    fun map(
        person: TrayApproverPersonInfo,
        status: ApprovalType,
        deputies: List<TrayApproverPersonInfo>?,
        onTapPerson: (String?) -> Unit,
        onTapPersonWithDeputies: (AvatarApproverVO) -> Unit,
        needsArrowAfter: Boolean,
    ): AvatarApproverVO {
        val deputyInfos = deputies?.map { personInfo(it) }
        lateinit var approver: AvatarApproverVO
        approver = AvatarApproverVO(
            personInfo(person),
            ViewFactory,
            status == ApprovalType.APPROVED_BY_DEPUTY,
            deputyInfos,
            needsArrowAfter,
        ) {
            if (deputyInfos.isNullOrEmpty()) onTapPerson(person.login) else onTapPersonWithDeputies(approver)
        }
        return approver
    }

    private fun personInfo(person: TrayApproverPersonInfo): TrayPersonInfoVO = TrayPersonInfoVO(
        StaffAvatar(person.login),
        person.login,
        person.fullName,
        if (localeProvider.useAlternate()) person.roleEn else person.roleRu,
    )
}

/** A person's staff photo, loaded by login. */
data class StaffAvatar(val login: String) : SessionInfo {
    @Composable
    override fun Render(modifier: Modifier, contentScale: ContentScale) {
        AsyncImage(
            model = "https://people.example/api/v1/user/$login/avatar/80.jpg",
            contentDescription = null,
            modifier = modifier,
            contentScale = contentScale,
        )
    }
}
