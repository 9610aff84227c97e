package app.di3

import app.fetch.IxbedorRepository
import app.launch.Player
import app.player.PlayerViewModel

/**
 * The third assisted view-model factory of the view-model table (ComponentProvider case 45): like
 * [RequestFactory] it hands a creation callback the table's components; the stream page
 * (app/launch/Player.kt) builds its [PlayerViewModel] through it, over the stream look-up of the
 * services' component.
 */
class BindingCoroutine(@JvmField val component: ComponentProvider) : PlayerViewModel.Factory {
    override fun create(page: Player): PlayerViewModel = PlayerViewModel(
        page,
        FeatureComponent(component.appComponent).ixbedorRepositoryProvider.get() as IxbedorRepository,
        component.appComponent.appContextHolder.context,
    )
}
