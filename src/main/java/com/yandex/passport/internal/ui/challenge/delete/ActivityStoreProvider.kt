package com.yandex.passport.internal.ui.challenge.delete

// Kind 0 yields the activity's view model factory, any other kind its view model store.
class ActivityStoreProvider(val activity: DeleteForeverActivity, val kind: Int) : () -> Any {
    /**
     * Kind 0 is the only value mapped to the factory; every other integer returns the store.
     */
    override fun invoke(): Any = when (kind) {
        0 -> activity.defaultViewModelProviderFactory
        else -> activity.viewModelStore
    }
}
