/*
 * Builds a presenter lazily: the first read of slab's value creates dependencies bound to the wish
 * handler and wraps them with it in a presenter, and later reads reuse that presenter.
 */
package com.yandex.passport.internal.ui.sloth.authsdk

import com.yandex.passport.internal.ui.sloth.SlothDependenciesFactory
import com.yandex.passport.internal.ui.sloth.SlothWishHandler
import com.yandex.passport.sloth.ui.SlothPresenter

class SlabProvider(
    private val dependenciesFactory: SlothDependenciesFactory,
    private val wishConsumer: SlothWishHandler
) {
    val slab = lazy {
        val slothDependencies = dependenciesFactory.createDependencies(wishConsumer)

        SlothPresenter(slothDependencies, wishConsumer)
    }
}
