/*
 * Builds one SlothPresenter on first access to uiLazy, from dependencies made with the same wish
 * handler the presenter also receives.
 */
package com.yandex.passport.internal.ui.sloth

import com.yandex.passport.sloth.ui.SlothPresenter

class SlabProvider(
    private val dependenciesFactory: SlothDependenciesFactory,
    private val wishConsumer: SlothWishHandler,
) {
    /**
     * Later reads of value return that same presenter instance.
     */
    val uiLazy = lazy {
        SlothPresenter(
            dependenciesFactory.createDependencies(
                wishConsumer = wishConsumer
            ),
            wishConsumer,
        )
    }
}
