/*
 * Builds one of three slab objects per get call, picked by id and assembled from the six providers
 * in declaration order. The same position feeds a different type in each case: first is a
 * SlothDependenciesFactory for id 0 but an ErrorScreenLayout for id 1. Nothing is cached, so every
 * get asks all six providers again and returns a new object, and a provider value of the wrong
 * type fails its cast with a ClassCastException.
 */
package com.yandex.passport.internal.sso.announcing

import com.yandex.passport.common.analytics.AnalyticalIdentifiersProvider
import com.yandex.passport.common.common.ApplicationDetailsProvider
import com.yandex.passport.internal.clipboard.ClipboardManagerHolder
import com.yandex.passport.internal.properties.LoginProperties
import com.yandex.passport.internal.properties.PassportProperties2
import com.yandex.passport.internal.ui.ActivityOrientationController
import com.yandex.passport.internal.ui.bouncer.WishDispatcher
import com.yandex.passport.internal.ui.bouncer.error.ErrorPresenter
import com.yandex.passport.internal.ui.bouncer.error.ErrorScreenLayout
import com.yandex.passport.internal.ui.bouncer.roundabout.AccountLogoHolder
import com.yandex.passport.internal.ui.bouncer.roundabout.LogoHolder
import com.yandex.passport.internal.ui.bouncer.roundabout.LogoSlabBinder
import com.yandex.passport.internal.ui.bouncer.roundabout.RoundaboutLayout
import com.yandex.passport.internal.ui.bouncer.roundabout.RoundaboutFullscreenFactory
import com.yandex.passport.internal.ui.bouncer.sloth.SlothConfig
import com.yandex.passport.internal.ui.bouncer.sloth.SlothDependencies
import com.yandex.passport.internal.ui.bouncer.sloth.SlothWishHandler
import com.yandex.passport.internal.ui.sloth.SlothDependenciesFactory
import com.yandex.passport.internal.ui.sloth.SlothWebViewSettings
import javax.inject.Provider

/**
 * The bouncer component's factory for three of its slabs from six providers, chosen by [id]: 0 the
 * sloth slab (the six-provider form), 1 the error slab, 2 the roundabout's inner slab.
 */
internal class ChallengeUseCase(
    private val first: Provider<*>,
    private val second: Provider<*>,
    private val third: Provider<*>,
    private val fourth: Provider<*>,
    private val fifth: Provider<*>,
    private val sixth: Provider<*>,
    private val id: Int,
) : Provider<Any> {

    /**
     * The six-argument form fixes id to 0, so callers that use it always get a SlothConfig.
     */
    constructor(
        first: Provider<*>, second: Provider<*>, third: Provider<*>,
        fourth: Provider<*>, fifth: Provider<*>, sixth: Provider<*>,
    ) : this(first, second, third, fourth, fifth, sixth, 0)

    /**
     * Inside each branch the providers are read in order from first to sixth, and only the branch
     * that id selects touches them.
     */
    override fun get(): Any = when (id) {
        0 -> SlothConfig(
            first.get() as SlothDependenciesFactory,
            second.get() as SlothDependencies,
            third.get() as SlothWishHandler,
            fourth.get() as SlothWebViewSettings,
            fifth.get() as LoginProperties,
            sixth.get() as PassportProperties2,
        )
        // Case 1 takes no properties object; its sixth provider must yield an
        // ActivityOrientationController instead.
        1 -> ErrorPresenter(
            first.get() as ErrorScreenLayout,
            second.get() as WishDispatcher,
            third.get() as ApplicationDetailsProvider,
            fourth.get() as AnalyticalIdentifiersProvider,
            fifth.get() as ClipboardManagerHolder,
            sixth.get() as ActivityOrientationController,
        )
        // Case 2 takes a WishDispatcher from second and a PassportProperties2 from sixth, the same
        // types that cases 1 and 0 take in those positions.
        2 -> LogoSlabBinder(
            first.get() as RoundaboutLayout,
            second.get() as WishDispatcher,
            third.get() as RoundaboutFullscreenFactory,
            fourth.get() as LogoHolder,
            fifth.get() as AccountLogoHolder,
            sixth.get() as PassportProperties2,
        )
        else -> throw AssertionError(id)
    }
}
