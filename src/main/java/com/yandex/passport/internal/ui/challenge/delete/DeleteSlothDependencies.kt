/*
 * Holds what the delete screen's sloth presenter needs and builds that presenter lazily, once. It
 * uses the factory's dependencies and the same wish handler, which goes both into the dependencies
 * and to the presenter itself.
 */
package com.yandex.passport.internal.ui.challenge.delete

import com.yandex.passport.internal.ui.bouncer.sloth.SlothDependencies
import com.yandex.passport.internal.ui.sloth.SlothDependenciesFactory
import com.yandex.passport.internal.ui.sloth.SlothWebViewSettings
import com.yandex.passport.internal.ui.sloth.SlothWishHandler
import com.yandex.passport.sloth.ui.SlothPresenter

internal class DeleteSlothDependencies(
    private val dependenciesFactory: SlothDependenciesFactory,
    private val baseSlothUiSettings: SlothDependencies,
    private val wishConsumer: SlothWishHandler,
    private val slothWebViewSettings: SlothWebViewSettings,
) {

    val slabLazy: SlothPresenter by lazy {
        SlothPresenter(
            dependenciesFactory.createDependencies(wishConsumer, baseSlothUiSettings, slothWebViewSettings),
            wishConsumer
        )
    }
}
