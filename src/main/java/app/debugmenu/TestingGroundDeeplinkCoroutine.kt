/*
 * Parses a fixed testing-ground URI and emits it through the settings view model's deeplink
 * manager, passing false as the second argument.
 */
package app.debugmenu

import android.net.Uri
import kotlinx.coroutines.CoroutineScope

class TestingGroundDeeplinkCoroutine(
    val viewModel: SettingsViewModel,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val uri = Uri.parse("exampleapp://testing_ground")
        viewModel.deeplinkManager.emitDeeplink(uri, false)
    }
}
