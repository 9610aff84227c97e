// Compose-saveable and lifecycle-viewmodel-compose functions under the decompiled name, run with the
// caller's composer (bridge pattern of app/ui/compose/ComposerCalls.kt).
package ze

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import app.ui.compose.callComposable
import kotlin.reflect.KClass

object d_2 {
    /** rememberSaveable(*inputs, init = init) (saver and key left out, as the callers' mask 6 says). */
    @JvmStatic fun H0(inputs: Array<*>, key: String?, init: Function0<*>, composer: Composer, changed: Int, defaults: Int): Any {
        var value: Any? = null
        composer.callComposable(@Composable { value = rememberSaveable(*inputs, key = key) { init()!! } })
        return value!!
    }

    /** The view model of [modelClass] under [key] in the owner's store (the owner's default factory when none is given). */
    @JvmStatic fun <T : ViewModel> r0(owner: ViewModelStoreOwner, modelClass: KClass<T>, key: String?, factory: ViewModelProvider.Factory?, extras: CreationExtras): T {
        val provider = ViewModelProvider.create(owner.viewModelStore,
            factory ?: (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory ?: ViewModelProvider.NewInstanceFactory(), extras)
        return if (key != null) provider[key, modelClass] else provider[modelClass]
    }
}
