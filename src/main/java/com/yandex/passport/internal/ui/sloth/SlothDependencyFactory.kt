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

/**
 * Dagger module binding the sloth UI contracts to their implementations for one activity-scoped
 * graph.
 */
@Module
object SlothDependencyFactory {

    /**
     * Exposes the string repository under the SlothStringProvider interface, so consumers depend
     * only on the contract.
     */
    @Provides
    fun provideWebViewStringCustomizer(
        resourceWebView: SlothStringRepository
    ): SlothStringProvider {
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

    /**
     * Sorting runs on the IO dispatcher taken from the shared CoroutineDispatchers.
     */
    @Provides
    fun provideBouncerAccountsSorter(
        coroutineDispatchers: CoroutineDispatchers
    ): BouncerAccountsSorter {
        return BouncerAccountsSorter(coroutineDispatchers.io)
    }

    @Provides
    fun provideRevokeMasterTokenHolder(
        revokeMasterTokenUseCase: RevokeMasterTokenUseCase
    ): RevokeMasterTokenHolder {
        // A new holder is built on each injection, since the provider has no scope annotation.
        return RevokeMasterTokenHolder(
            revokeMasterTokenUseCase
        )
    }
}
