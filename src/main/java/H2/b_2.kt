// lifecycle-viewmodel-compose's LocalViewModelStoreOwner under the decompiled name.
package H2

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import app.ui.compose.callComposable

object b_2 {
    /** LocalViewModelStoreOwner.current: null when nothing provides one. */
    @JvmStatic fun a(composer: Composer): ViewModelStoreOwner? {
        var owner: ViewModelStoreOwner? = null
        composer.callComposable(@Composable { owner = LocalViewModelStoreOwner.current })
        return owner
    }
}
