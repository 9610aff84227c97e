package app.webview

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

/** Supplies the view model store or the default creation extras of a lazily resolved owner. */
internal class ViewModelOwnerProvider(
    private val owner: Lazy<Any?>,
    private val kind: Int,
) : () -> Any {
    /**
     * Kind 0 yields the view model store; any other kind yields creation extras.
     */
    override fun invoke(): Any = when (kind) {
        0 -> (owner.value as ViewModelStoreOwner).viewModelStore
        else -> {
            // An owner without a default factory gets empty extras instead of failing.
            val o = owner.value as ViewModelStoreOwner
            (o as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
                ?: CreationExtras.Empty
        }
    }
}
