/*
 * Serves as a Dagger module whose @Provides methods build the wish handler, menu dismiss handler,
 * accounts sorter and revoke holder. It also serves as a Provider that picks one of those methods
 * by id. get() reads the wrapped provider, casts the value to that method's parameter type and
 * calls the method. Each get() therefore builds a new object, except for id 4, which passes the
 * wrapped value on unchanged.
 */
package com.yandex.passport.internal.ui.sloth

import android.app.Activity
import com.yandex.passport.common.coroutine.CoroutineDispatchers
import com.yandex.passport.internal.ui.sloth.menu.UserMenuDismissHandler
import com.yandex.passport.internal.usecase.BouncerAccountsSorter
import com.yandex.passport.internal.usecase.RevokeMasterTokenHolder
import com.yandex.passport.internal.usecase.RevokeMasterTokenUseCase
import com.yandex.passport.sloth.ui.string.SlothStringProvider
import dagger.Module
import dagger.Provides
import javax.inject.Provider

@Module
internal class SlothDependencyFactory(private val provider: Provider<*>, private val id: Int) : Provider<Any?> {

    /** The component's provider for one of these bindings (by id); id 4 hands on the wrapped provider's value. */
    override fun get(): Any? = when (id) {
        // The wrapped provider must yield exactly the type cast here; any other value fails with
        // ClassCastException before the method runs.
        0 -> provideWishConsumer(provider.get() as Activity)
        1 -> provideUserMenuDismissHandler(provider.get() as Activity)
        2 -> provideBouncerAccountsSorter(provider.get() as CoroutineDispatchers)
        3 -> provideRevokeMasterTokenHolder(provider.get() as RevokeMasterTokenUseCase)
        4 -> provider.get()
        else -> throw AssertionError(id)
    }

    @Provides
    fun provideWebViewStringCustomizer(
        resourceWebView: SlothStringRepository
    ): SlothStringProvider {
            // Returns the given repository itself, typed as the string provider interface, with no
            // wrapping.
            return resourceWebView
    }

    @Provides
    fun provideWishConsumer(activity: Activity): SlothWishHandler {
        return SlothWishHandler(activity)
    }

    @Provides
    fun provideUserMenuDismissHandler(activity: Activity): UserMenuDismissHandler {
        return UserMenuDismissHandler(activity)
    }

    @Provides
    fun provideBouncerAccountsSorter(
        coroutineDispatchers: CoroutineDispatchers
    ): BouncerAccountsSorter {
        // The sorter is built with the io dispatcher from the given set.
        return BouncerAccountsSorter(coroutineDispatchers.io)
    }

    @Provides
    fun provideRevokeMasterTokenHolder(
        revokeMasterTokenUseCase: RevokeMasterTokenUseCase
    ): RevokeMasterTokenHolder {
        return RevokeMasterTokenHolder(
            revokeMasterTokenUseCase
        )
    }
}
