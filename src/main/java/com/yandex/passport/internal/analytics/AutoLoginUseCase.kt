/*
 * Dispatches on the id over eight untyped providers: id 2 builds the bouncer's roundabout
 * controller, and every other id is forwarded by wrapping the same providers and id in a new
 * AutoLoginUseCaseFactory and calling its get(). That factory handles only id 1, so any id other
 * than 1 or 2 ends in its AssertionError. Each get() reads every provider again, so whether
 * results are shared depends on the providers.
 */
package com.yandex.passport.internal.analytics

import com.yandex.passport.internal.report.reporters.AccountsFeatureReporter
import com.yandex.passport.internal.report.reporters.BadgesReporter
import com.yandex.passport.internal.ui.bouncer.BouncerActivity
import com.yandex.passport.internal.ui.bouncer.WishDispatcher
import com.yandex.passport.internal.ui.bouncer.roundabout.BouncerRoundaboutController
import com.yandex.passport.internal.ui.bouncer.roundabout.LogoSlabBinder
import com.yandex.passport.internal.ui.bouncer.roundabout.RoundaboutBottomSheet
import com.yandex.passport.internal.ui.bouncer.roundabout.RoundaboutContainer
import com.yandex.passport.internal.ui.bouncer.roundabout.RoundaboutDependencies
import javax.inject.Provider

/**
 * The name the bouncer's component gives the eight-provider factory of [AutoLoginUseCaseFactory]
 * where it builds the roundabout (id 2: [BouncerRoundaboutController], its arguments in the
 * constructor's order); other ids build what [AutoLoginUseCaseFactory] builds.
 */
internal class AutoLoginUseCase(
    private val firstProvider: Provider<*>,
    private val secondProvider: Provider<*>,
    private val thirdProvider: Provider<*>,
    private val fourthProvider: Provider<*>,
    private val fifthProvider: Provider<*>,
    private val sixthProvider: Provider<*>,
    private val seventhProvider: Provider<*>,
    private val eighthProvider: Provider<*>,
    private val id: Int,
) : Provider<Any> {

    /**
     * The same eight slots mean different types per id: for id 1 the first provider is cast to
     * CoroutineDispatchers in the forwarded factory, while for id 2 it is cast to BouncerActivity.
     */
    override fun get(): Any = when (id) {
        // A provider holding another type throws ClassCastException.
        2 -> BouncerRoundaboutController(
            firstProvider.get() as BouncerActivity,
            secondProvider.get() as LogoSlabBinder,
            thirdProvider.get() as RoundaboutContainer,
            fourthProvider.get() as RoundaboutBottomSheet,
            fifthProvider.get() as RoundaboutDependencies,
            sixthProvider.get() as WishDispatcher,
            seventhProvider.get() as AccountsFeatureReporter,
            eighthProvider.get() as BadgesReporter,
        )
        else -> AutoLoginUseCaseFactory(
            firstProvider, secondProvider, thirdProvider, fourthProvider,
            fifthProvider, sixthProvider, seventhProvider, eighthProvider, id,
        ).get()
    }
}
