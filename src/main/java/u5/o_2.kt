// activity-compose's BackHandler under the decompiled name, run with the caller's composer
// (bridge pattern of app/ui/compose/ComposerCalls.kt).
package u5

import androidx.activity.compose.BackHandler
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import app.ui.compose.callComposable

object o_2 {
    /** BackHandler(enabled, onBack); defaults bit 0 = enabled left out (true). */
    @Suppress("UNCHECKED_CAST")
    @JvmStatic fun b(enabled: Boolean, onBack: Function0<*>, composer: Composer, changed: Int, defaults: Int) =
        composer.callComposable(@Composable { BackHandler(enabled || (defaults and 1) != 0, onBack as () -> Unit) })
}
