package com.yandex.passport.internal.ui.sloth.almevo

import com.yandex.passport.internal.ui.sloth.SlothDependenciesFactory
import com.yandex.passport.internal.ui.sloth.SlothWishHandler
import com.yandex.passport.internal.ui.sloth.menu.MenuLambda
import com.yandex.passport.sloth.ui.dependencies.SlothUiSettings

internal class AlmeVoSlothConfig(
    val dependenciesFactory: SlothDependenciesFactory,
    val wishConsumer: SlothWishHandler,
    val slothUiSettings: SlothUiSettings
) {
    /**
     * Built once, on first access, from this config.
     */
    val menu by lazy(MenuLambda(2, this))
}
