package com.yandex.passport.internal.ui.bouncer.model.middleware

import com.yandex.passport.internal.sloth.SlothDependenciesBuilder
import com.yandex.passport.internal.ui.bouncer.model.sloth.PrimarySlothHolder
import com.yandex.passport.sloth.SlothController
import com.yandex.passport.sloth.data.SlothParams
import com.yandex.passport.sloth.dependencies.SlothPerformConfiguration
import slothcomponent.SlothControllerBuilder

/**
 * Builds the bouncer's sloth sessions (written from its callers: the component builds it on the
 * sloth dependencies' factory and the bouncer's perform configuration; the sloth-session middleware
 * creates a session per sloth start): the sloth engine's component for the params, with the
 * bouncer's performers and fresh sloth dependencies, as the AlmeVo view model builds its own.
 */
internal class SlothSessionFactory(
    private val slothDependenciesFactory: SlothDependenciesBuilder,
    private val performConfiguration: PrimarySlothHolder,
) {
    fun createSloth(params: SlothParams): SlothController = SlothControllerBuilder().apply {
        setParams(params)
        setPerformConfiguration(SlothPerformConfiguration(listOf(performConfiguration.primarySlothPerformBinder)))
        setDependencies(slothDependenciesFactory.createDependencies())
    }.build().create()
}
