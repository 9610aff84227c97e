/*
 * Builds a SlothDependenciesBuilder from eleven providers, resolving each one only when get is
 * called and casting its value to the builder's parameter type at the same position. Only id 0 is
 * accepted; any other id throws AssertionError before any provider is called. urlProvider is cast
 * to SlothAuthUseCases and webParamsProvider to SlothAnalyticsReporter, so providers must be wired
 * by their position in the constructor rather than by their names.
 */
package com.yandex.passport.internal.sloth;

import android.content.Context;

import com.yandex.passport.common.coroutine.CoroutineDispatchers;
import com.yandex.passport.common.ui.lang.LanguageProvider;
import com.yandex.passport.internal.flags.FlagRepository;

import javax.inject.Provider;

/**
 * Dagger factory of the process component: id 0 builds the SlothDependenciesBuilder from the
 * eleven providers' values, in the builder's parameter order.
 */
public final class SlothDependencies2Factory implements Provider<Object> {
    /**
     * The fields use raw Provider types; their values are typed only by the casts in get.
     */
    private final Provider contextProvider;
    private final Provider coroutineDispatchersProvider;
    private final Provider authDelegateProvider;
    /**
     * Resolved as SlothAuthUseCases in get.
     */
    private final Provider urlProvider;
    private final Provider baseUrlProvider;
    private final Provider eulaSupportProvider;
    private final Provider flagRepositoryProvider;
    private final Provider reportDelegateProvider;
    private final Provider uiLanguageProvider;
    /**
     * Resolved as SlothAnalyticsReporter in get.
     */
    private final Provider webParamsProvider;
    private final Provider externalUrlCheckerProvider;
    /**
     * Selects the binding; only 0 is built.
     */
    private final int id;

    /**
     * Only stores the providers without calling them, so nothing is resolved until get runs.
     */
    public SlothDependencies2Factory(Provider contextProvider, Provider coroutineDispatchersProvider,
            Provider authDelegateProvider, Provider urlProvider, Provider baseUrlProvider,
            Provider eulaSupportProvider, Provider flagRepositoryProvider, Provider reportDelegateProvider,
            Provider uiLanguageProvider, Provider webParamsProvider, Provider externalUrlCheckerProvider, int id) {
        this.contextProvider = contextProvider;
        this.coroutineDispatchersProvider = coroutineDispatchersProvider;
        this.authDelegateProvider = authDelegateProvider;
        this.urlProvider = urlProvider;
        this.baseUrlProvider = baseUrlProvider;
        this.eulaSupportProvider = eulaSupportProvider;
        this.flagRepositoryProvider = flagRepositoryProvider;
        this.reportDelegateProvider = reportDelegateProvider;
        this.uiLanguageProvider = uiLanguageProvider;
        this.webParamsProvider = webParamsProvider;
        this.externalUrlCheckerProvider = externalUrlCheckerProvider;
        this.id = id;
    }

    @Override
    public Object get() {
        // Checked first, so a wrong id fails before any provider runs.
        if (id != 0) {
            throw new AssertionError(id);
        }
        // Returns a new builder on each call; the providers are called in argument order, and a
        // value of the wrong type throws ClassCastException.
        return new SlothDependenciesBuilder(
                (Context) contextProvider.get(),
                (CoroutineDispatchers) coroutineDispatchersProvider.get(),
                (AuthDelegate) authDelegateProvider.get(),
                (SlothAuthUseCases) urlProvider.get(),
                (BaseUrlProvider) baseUrlProvider.get(),
                (WebAmEulaSupport) eulaSupportProvider.get(),
                (FlagRepository) flagRepositoryProvider.get(),
                (ReportDelegate) reportDelegateProvider.get(),
                (LanguageProvider) uiLanguageProvider.get(),
                (SlothAnalyticsReporter) webParamsProvider.get(),
                (SlothExternalUrlChecker) externalUrlCheckerProvider.get());
    }
}
