package app.ui.helpers.titlebar

// Moved verbatim from app/ui/helpers/AppHelpers.kt (a merged file that stays out): the trip documents
// screen's back header and title bar, until that file compiles.

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.platform.LocalContext
import org.koin.androidx.compose.koinViewModel
import org.koin.core.parameter.parametersOf
import ru.yandex.team.app.clean.app.AppActivity
import resources.Res
import resources.resolveString
import screens.ScreenScaffold
import status.StatusList
import status.StatusScreenModel
import status.StatusViewModel

object AppHelpers {
    @JvmStatic
    @Composable
    fun BackHeader(titleResId: Int, onBackClick: () -> Unit) {
        val viewModel = koinViewModel<StatusViewModel> { parametersOf(titleResId, onBackClick) }
        // A stored document tapped is opened by the activity (in an app that views its type).
        val context = LocalContext.current
        LaunchedEffect(viewModel) { viewModel.openFile.collect { (context as AppActivity).openFile(it.path.toFile()) } }
        TitleBar(viewModel)
    }

    @JvmStatic
    @Composable
    fun TitleBar(model: StatusScreenModel) {
        val items = (model as StatusViewModel).items.collectAsState().value
        val title = resolveString(Res.screenTitle)
        ScreenScaffold(title = title, onBackClick = model::onBackClick) {
            StatusList(items)
        }
    }
}
