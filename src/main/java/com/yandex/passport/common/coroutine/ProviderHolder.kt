package com.yandex.passport.common.coroutine

import com.yandex.passport.internal.common.LanguageToCountry
import com.yandex.passport.internal.ui.ErrorMapper
import com.yandex.passport.internal.ui.bouncer.model.middleware.ChallengeFinishMiddleware
import com.yandex.passport.internal.ui.bouncer.model.middleware.RestartMiddleware
import com.yandex.passport.internal.ui.bouncer.model.middleware.StartupMiddleware
import com.yandex.passport.internal.ui.sloth.SlothStringRepository
import com.yandex.passport.internal.ui.sloth.menu.UserMenuDependencies2
import javax.inject.Provider

/**
 * A shared holder the SDK keeps in static fields, one per [kind]: the component's provider of a
 * binding that needs no dependencies, built on each [get] (1 the TLD resolver, 5-7 the bouncer's
 * restart actor, challenge-finish and check-connection middlewares (CoroutineDispatcherPools), 8 the
 * sloth's strings, 9 the user menu's orientation locker).
 */
class ProviderHolder(@JvmField val kind: Int) : Provider<Any> {

    override fun get(): Any = when (kind) {
        1 -> LanguageToCountry
        5 -> RestartMiddleware()
        6 -> ChallengeFinishMiddleware()
        7 -> StartupMiddleware()
        8 -> SlothStringRepository(ErrorMapper())
        9 -> UserMenuDependencies2()
        else -> throw AssertionError(kind)
    }
}
