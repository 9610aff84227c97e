package app.di3

import app.fetch.IxbedorRepository
import app.launch.Player
import app.player.PlayerViewModel

/**
 * The third assisted view-model factory of the view-model table (ComponentProvider case 45), the
 * stream page's ([Player]): its view model gets the stream look-up that the graph's service
 * factory builds (ServiceFactory's second group, binding 0, over the feature component's data source).
 */
class BindingCoroutine(@JvmField val component: ComponentProvider) : PlayerViewModel.Factory {
    override fun create(player: Player): PlayerViewModel {
        val appComponent = component.appComponent
        return PlayerViewModel(player, ServiceFactory(appComponent, FeatureComponent(appComponent), 0, 1).get() as IxbedorRepository)
    }
}
