@file:JvmName("EffectHelpers")

package app.effects

import androidx.compose.runtime.Composable
import app.entrypoints.EntryPoints
import androidx.compose.foundation.lazy.LazyListState as PageState
import vpn.warning.VpnWarningViewModel

/**
 * Рендерит контент предупреждения VPN.
 *
 * @param viewModel ViewModel предупреждения VPN, предоставляющий состояние
 */
@Composable
fun renderContent(viewModel: VpnWarningViewModel) {
    // The composable takes only the state; the view model itself is not passed down to the
    // content.
    EntryPoints.Content(viewModel.warningState)
}

/**
 * Проверяет, что последний элемент страницы находится на предпоследнем индексе.
 *
 * @receiver PageState с информацией о страницах
 * @return true, если индекс последнего элемента равен count - 2
 */
fun PageState.isAtPenultimateIndex(): Boolean {

    // An empty page list gives null here, and the result is then false whatever the count is.
    val lastPage = this.layoutInfo.visibleItemsInfo.lastOrNull()

    // Последний элемент должен существовать
    return lastPage != null && lastPage.index == (this.layoutInfo.totalItemsCount - 2)
}
