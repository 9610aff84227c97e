/*
 * Bundles the dependency factory, wish handler and UI settings for the screen and builds its menu
 * lazily, on first access, from a MenuLambda bound to this config.
 */
package com.yandex.passport.internal.ui.sloth.almevo

import com.yandex.passport.internal.ui.sloth.SlothDependenciesFactory
import com.yandex.passport.internal.ui.sloth.SlothWishHandler
import com.yandex.passport.internal.ui.sloth.menu.MenuLambda
import com.yandex.passport.sloth.ui.dependencies.SlothDependencies2

internal class AlmeVoSlothConfig(
    val dependenciesFactory: SlothDependenciesFactory,
    val wishConsumer: SlothWishHandler,
    val slothUiSettings: SlothDependencies2
) {
    val menu by lazy(MenuLambda(2, this))
}
