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

import p3.A_2;

/**
 * Hands out the builder's fields by id from 0 to 10, each cast to the type the consumer expects.
 */
public final class DependencyProvider implements Provider {
    public final int id;
    public final SlothDependencies source;

    public DependencyProvider(SlothDependencies slothDependenciesBuilder, int id) {
        this.id = id;
        this.source = slothDependenciesBuilder;
    }

    @Override
    public final Object get() {
        switch (this.id) {
            case 0:
                // Cases 0, 4 and 6 may return null; the other ids check for null through A_2.p.
                return (Context) this.source.applicationContext;
            case 1:
                {
                    AuthDelegate authDelegate = (AuthDelegate) this.source.authDelegate;
                    A_2.p(authDelegate);
                    return authDelegate;
                }
            case 2:
                {
                    BaseUrlProvider baseUrlProvider = (BaseUrlProvider) this.source.baseUrlProvider;
                    A_2.p(baseUrlProvider);
                    return baseUrlProvider;
                }
            case 3:
                {
                    CoroutineDispatchers dispatchers = (CoroutineDispatchers) this.source.coroutineDispatchers;
                    A_2.p(dispatchers);
                    return dispatchers;
                }
            case 4:
                return (IsEulaUrlFunction) this.source.isEulaUrl;
            case 5:
                {
                    SlothExternalUrlChecker urlChecker = (SlothExternalUrlChecker) this.source.externalUrlChecker;
                    A_2.p(urlChecker);
                    return urlChecker;
                }
            case 6:
                return (SlothFlags) this.source.flags;
            case 7:
                {
                    ReportDelegate reportDelegate = (ReportDelegate) this.source.reportDelegate;
                    A_2.p(reportDelegate);
                    return reportDelegate;
                }
            case 8:
                {
                    LanguageProvider languageProvider = (LanguageProvider) this.source.uiLanguageProvider;
                    A_2.p(languageProvider);
                    return languageProvider;
                }
            case 9:
                {
                    SlothAuthUseCases authUseCases = (SlothAuthUseCases) this.source.urlProvider;
                    A_2.p(authUseCases);
                    return authUseCases;
                }
            // Every id above 9 falls through to this case and returns the analytics reporter.
            default:
                {
                    SlothAnalyticsReporter analyticsReporter = (SlothAnalyticsReporter) this.source.webParamsProvider;
                    A_2.p(analyticsReporter);
                    return analyticsReporter;
                }
        }
    }
}
