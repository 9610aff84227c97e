package app.launch

import ru.yandex.team.app.clean.app.AppActivity

// Supplies the default view model factory, the view model store or the default creation extras of [AppActivity], chosen by [kind].
internal class ActivityViewModelProvider(
    private val activity: AppActivity,
    private val kind: Int
) : () -> Any? {
    /**
     * Evaluated on every call; any kind other than 0 or 1 returns the creation extras.
     */
    override fun invoke(): Any? {
        val result = when (kind) {
            0 -> activity.defaultViewModelProviderFactory
            1 -> activity.viewModelStore
            else -> activity.defaultViewModelCreationExtras
        }
        return result
    }
}
