/*
 * Supplies one dependency from a SlothDependencies object, chosen by the id fixed at construction,
 * so one class backs eleven providers. Each get() reads the source field again and casts it, with
 * no caching, so later changes on the source are seen by later calls. Ids 0 to 9 each pick their
 * own field, and any other id, negative ones included, falls to the default branch.
 */
package com.yandex.passport.sloth.dependencies;

import android.content.Context;

import com.yandex.passport.common.coroutine.CoroutineDispatchers;
import com.yandex.passport.common.ui.lang.LanguageProvider;
import com.yandex.passport.internal.sloth.AuthDelegate;
import com.yandex.passport.internal.sloth.BaseUrlProvider;
import com.yandex.passport.internal.sloth.IsEulaUrlFunction;
import com.yandex.passport.internal.sloth.ReportDelegate;
import com.yandex.passport.internal.sloth.SlothAnalyticsReporter;
import com.yandex.passport.internal.sloth.SlothAuthUseCases;
import com.yandex.passport.internal.sloth.SlothExternalUrlChecker;

import javax.inject.Provider;

import dagger.internal.Preconditions;

public final class DependencyProvider implements Provider {
    public final int id;
    public final SlothDependencies source;

    /**
     * id cannot change after construction, so each instance always returns the same kind of
     * dependency.
     */
    public DependencyProvider(SlothDependencies slothDependenciesBuilder, int id) {
        this.id = id;
        this.source = slothDependenciesBuilder;
    }

    @Override
    public final Object get() {
        // Example: a provider built with id 3 returns the CoroutineDispatchers, while one built
        // with id 42 returns the analytics reporter from the default branch.
        switch (this.id) {
            case 0:
                // Cases 0, 4 and 6 may return null; the other ids check for null through Preconditions.checkNotNullFromProvides.
                return (Context) this.source.applicationContext;
            case 1:
                {
                    AuthDelegate authDelegate = (AuthDelegate) this.source.authDelegate;
                    // checkNotNullFromProvides throws NullPointerException for a null field, so a
                    // missing delegate fails when it is requested rather than later when used.
                    Preconditions.checkNotNullFromProvides(authDelegate);
                    return authDelegate;
                }
            case 2:
                {
                    BaseUrlProvider baseUrlProvider = (BaseUrlProvider) this.source.baseUrlProvider;
                    Preconditions.checkNotNullFromProvides(baseUrlProvider);
                    return baseUrlProvider;
                }
            case 3:
                {
                    CoroutineDispatchers dispatchers = (CoroutineDispatchers) this.source.coroutineDispatchers;
                    Preconditions.checkNotNullFromProvides(dispatchers);
                    return dispatchers;
                }
            case 4:
                return (IsEulaUrlFunction) this.source.isEulaUrl;
            case 5:
                {
                    SlothExternalUrlChecker urlChecker = (SlothExternalUrlChecker) this.source.externalUrlChecker;
                    Preconditions.checkNotNullFromProvides(urlChecker);
                    return urlChecker;
                }
            case 6:
                return (SlothFlags) this.source.flags;
            case 7:
                {
                    ReportDelegate reportDelegate = (ReportDelegate) this.source.reportDelegate;
                    Preconditions.checkNotNullFromProvides(reportDelegate);
                    return reportDelegate;
                }
            case 8:
                {
                    LanguageProvider languageProvider = (LanguageProvider) this.source.uiLanguageProvider;
                    Preconditions.checkNotNullFromProvides(languageProvider);
                    return languageProvider;
                }
            case 9:
                {
                    // Id 9 reads the urlProvider field and casts it to SlothAuthUseCases. A stored
                    // object of another type throws ClassCastException.
                    SlothAuthUseCases authUseCases = (SlothAuthUseCases) this.source.urlProvider;
                    Preconditions.checkNotNullFromProvides(authUseCases);
                    return authUseCases;
                }
            default:
                {
                    // Every id outside 0 to 9 lands here, reading webParamsProvider as a
                    // SlothAnalyticsReporter with the same null check.
                    SlothAnalyticsReporter analyticsReporter = (SlothAnalyticsReporter) this.source.webParamsProvider;
                    Preconditions.checkNotNullFromProvides(analyticsReporter);
                    return analyticsReporter;
                }
        }
    }
}
