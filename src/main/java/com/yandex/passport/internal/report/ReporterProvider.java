/*
 * Builds one of two products on each get call, picked by the kind given at construction, from the
 * value the dependencies provider returns.
 */
package com.yandex.passport.internal.report;

import com.yandex.passport.sloth.data.SlothParams;
import com.yandex.passport.sloth.url.PreloadUrls;
import javax.inject.Provider;
import io.appmetrica.analytics.IReporterYandex;

public final class ReporterProvider implements Provider {
    public final Provider dependencies;

    /**
     * kind selects the product; the value dependencies gives must hold the type that this kind expects.
     */
    public ReporterProvider(Provider dependencies, int kind) {
        this.kind = kind;
        this.dependencies = dependencies;
    }

    public final int kind;

    @Override
    public final Object get() {
        // Each call asks the dependencies provider again and creates a new object; a dependency of
        // the wrong type for this kind fails the cast with a ClassCastException.
        switch (this.kind) {
            case 0: {
                IReporterYandex reporterYandex = (IReporterYandex) this.dependencies.get();
                return new MetricaReporter(reporterYandex);
            }
            // Every kind other than 0, not only 1, lands here and expects SlothParams.
            default: {
                SlothParams slothParams = (SlothParams) this.dependencies.get();
                return new PreloadUrls(slothParams);
            }
        }
    }
}
