/*
 * A single Provider class that covers thirty bindings. The int index, fixed at construction,
 * selects which concrete object get() builds, and the two wrapped providers supply its two
 * constructor arguments. On every get() call it asks firstProvider and then secondProvider for a
 * value, casts both to the types the chosen constructor expects, and returns a new instance. This
 * class caches nothing, so each call yields a fresh object. Indices 0 to 7 share one pair of
 * argument types, 8 to 10 each use their own pair, and 11 upward share another pair.
 */
package com.yandex.passport.internal.network.backend.requests;

import com.yandex.passport.internal.features.FeatureFlags;
import com.yandex.passport.internal.network.BaseUrlRequestFactory;
import com.yandex.passport.internal.network.CommonBackendQuery;
import com.yandex.passport.internal.report.EventReporter;
import io.appmetrica.analytics.IReporterYandex;

// Builds the dependency chosen by index from the two wrapped providers.
public final class RequestFactory2 implements javax.inject.Provider {
    /**
     * Selects the switch branch in get(). It is final, so one instance always builds the same
     * type.
     */
    public final int index;

    /**
     * Supplies the first constructor argument. Its value must have the type the indexed branch
     * casts to, or get() throws ClassCastException.
     */
    public final javax.inject.Provider firstProvider;

    /**
     * Supplies the second constructor argument, under the same type rule as firstProvider.
     */
    public final javax.inject.Provider secondProvider;

    /**
     * The index is the last parameter, though it is stored first. Callers must pair the providers
     * with an index that expects their types; for example, index 8 needs a Clock provider and then
     * a FlagRepository provider.
     */
    public RequestFactory2(javax.inject.Provider dependencyProvider, javax.inject.Provider dependencyProvider2, int i) {
        this.index = i;
        this.firstProvider = dependencyProvider;
        this.secondProvider = dependencyProvider2;
    }

    /**
     * The two providers are queried in order, first then second, on every call, and nothing is
     * kept. For example, index 3 fetches both values and wraps them in a new StatusRequestFactory
     * each time.
     */
    @Override
    public final Object get() {
        switch (this.index) {
            // Cases 0 through 7 all take a BaseUrlRequestFactory and a CommonBackendQuery and
            // differ only in the factory class constructed.
            case 0: {
                BaseUrlRequestFactory baseUrlRequestFactory = (BaseUrlRequestFactory) this.firstProvider.get();
                CommonBackendQuery commonBackendQuery = (CommonBackendQuery) this.secondProvider.get();
                // Values come from the providers at call time, so any scoping or reuse of them
                // belongs to those providers, not to this class.
                return new CustomizableRequestFactory(baseUrlRequestFactory, commonBackendQuery);
            }
            case 1: {
                BaseUrlRequestFactory baseUrlRequestFactory = (BaseUrlRequestFactory) this.firstProvider.get();
                CommonBackendQuery commonBackendQuery = (CommonBackendQuery) this.secondProvider.get();
                return new DeviceAuthorizationRequestFactory(baseUrlRequestFactory, commonBackendQuery);
            }
            case 2: {
                BaseUrlRequestFactory baseUrlRequestFactory = (BaseUrlRequestFactory) this.firstProvider.get();
                CommonBackendQuery commonBackendQuery = (CommonBackendQuery) this.secondProvider.get();
                // RequestFactory4 built here is the owner type that RequestFactory4Continuation
                // resumes through createRequest.
                return new RequestFactory4(baseUrlRequestFactory, commonBackendQuery);
            }
            case 3: {
                BaseUrlRequestFactory baseUrlRequestFactory = (BaseUrlRequestFactory) this.firstProvider.get();
                CommonBackendQuery commonBackendQuery = (CommonBackendQuery) this.secondProvider.get();
                // StatusRequestFactory built here is the owner type that StatusRequestContinuation
                // resumes through createRequest.
                return new StatusRequestFactory(baseUrlRequestFactory, commonBackendQuery);
            }
            case 4: {
                BaseUrlRequestFactory baseUrlRequestFactory = (BaseUrlRequestFactory) this.firstProvider.get();
                CommonBackendQuery commonBackendQuery = (CommonBackendQuery) this.secondProvider.get();
                return new JsonBackendRequestFactory(baseUrlRequestFactory, commonBackendQuery);
            }
            case 5: {
                BaseUrlRequestFactory baseUrlRequestFactory = (BaseUrlRequestFactory) this.firstProvider.get();
                CommonBackendQuery commonBackendQuery = (CommonBackendQuery) this.secondProvider.get();
                return new AvatarUrlRequestFactory(baseUrlRequestFactory, commonBackendQuery);
            }
            case 6: {
                BaseUrlRequestFactory baseUrlRequestFactory = (BaseUrlRequestFactory) this.firstProvider.get();
                CommonBackendQuery commonBackendQuery = (CommonBackendQuery) this.secondProvider.get();
                return new SerializedRequestFactory(baseUrlRequestFactory, commonBackendQuery);
            }
            case 7: {
                BaseUrlRequestFactory baseUrlRequestFactory = (BaseUrlRequestFactory) this.firstProvider.get();
                CommonBackendQuery commonBackendQuery = (CommonBackendQuery) this.secondProvider.get();
                return new com.yandex.passport.internal.network.backend.requests.token.MasterTokenByCodeRequestFactory(baseUrlRequestFactory, commonBackendQuery);
            }
            // Index 8 switches to a Clock and a FlagRepository, so its providers differ in type
            // from those for 0 to 7.
            case 8: {
                com.yandex.passport.common.Clock clock = (com.yandex.passport.common.Clock) this.firstProvider.get();
                com.yandex.passport.internal.flags.FlagRepository flagRepository = (com.yandex.passport.internal.flags.FlagRepository) this.secondProvider.get();
                return new com.yandex.passport.internal.push.PushScheduler(clock, flagRepository);
            }
            // Index 9 takes report parameters from the first provider and a reporter interface
            // from the second.
            case 9: {
                com.yandex.passport.internal.report.CommonReportParams commonReportParams = (com.yandex.passport.internal.report.CommonReportParams) this.firstProvider.get();
                IReporterYandex reporter = (IReporterYandex) this.secondProvider.get();
                return new com.yandex.passport.internal.report.MetricaEventReporter(commonReportParams, reporter);
            }
            // Index 10 again takes a Clock as its first argument, this time paired with a
            // DiaryMethodRecorder.
            case 10: {
                com.yandex.passport.common.Clock clock = (com.yandex.passport.common.Clock) this.firstProvider.get();
                com.yandex.passport.internal.report.diary.DiaryMethodRecorder diaryMethodRecorder = (com.yandex.passport.internal.report.diary.DiaryMethodRecorder) this.secondProvider.get();
                return new com.yandex.passport.internal.report.diary.DiaryArgumentsRecorder(clock, diaryMethodRecorder);
            }
            // From index 11 through 28, and in the default branch, the first provider must yield
            // an EventReporter and the second a FeatureFlags. Only the reporter class varies.
            case 11: {
                EventReporter eventReporter = (EventReporter) this.firstProvider.get();
                FeatureFlags featureFlags = (FeatureFlags) this.secondProvider.get();
                return new com.yandex.passport.internal.report.reporters.UrlAccessReporter(eventReporter, featureFlags);
            }
            case 12: {
                EventReporter eventReporter = (EventReporter) this.firstProvider.get();
                FeatureFlags featureFlags = (FeatureFlags) this.secondProvider.get();
                return new com.yandex.passport.internal.report.reporters.ReporterFeatureGate(eventReporter, featureFlags);
            }
            case 13: {
                EventReporter eventReporter = (EventReporter) this.firstProvider.get();
                FeatureFlags featureFlags = (FeatureFlags) this.secondProvider.get();
                return new com.yandex.passport.internal.report.reporters.AnnouncementReporter(eventReporter, featureFlags);
            }
            case 14: {
                EventReporter eventReporter = (EventReporter) this.firstProvider.get();
                FeatureFlags featureFlags = (FeatureFlags) this.secondProvider.get();
                return new com.yandex.passport.internal.report.reporters.UidEventReporter(eventReporter, featureFlags);
            }
            case 15: {
                EventReporter eventReporter = (EventReporter) this.firstProvider.get();
                FeatureFlags featureFlags = (FeatureFlags) this.secondProvider.get();
                return new com.yandex.passport.internal.report.reporters.ModeErrorReporter(eventReporter, featureFlags);
            }
            case 16: {
                EventReporter eventReporter = (EventReporter) this.firstProvider.get();
                FeatureFlags featureFlags = (FeatureFlags) this.secondProvider.get();
                return new com.yandex.passport.internal.report.reporters.NetworkResultReporter(eventReporter, featureFlags);
            }
            // Index 17 constructs the same ReporterFeatureGate type as index 12 from the same
            // argument types, and each call still produces its own instance.
            case 17: {
                EventReporter eventReporter = (EventReporter) this.firstProvider.get();
                FeatureFlags featureFlags = (FeatureFlags) this.secondProvider.get();
                return new com.yandex.passport.internal.report.reporters.ReporterFeatureGate(eventReporter, featureFlags);
            }
            case 18: {
                EventReporter eventReporter = (EventReporter) this.firstProvider.get();
                FeatureFlags featureFlags = (FeatureFlags) this.secondProvider.get();
                return new com.yandex.passport.internal.report.reporters.ChallengeReporter(eventReporter, featureFlags);
            }
            case 19: {
                EventReporter eventReporter = (EventReporter) this.firstProvider.get();
                FeatureFlags featureFlags = (FeatureFlags) this.secondProvider.get();
                return new com.yandex.passport.internal.report.reporters.MessageReporter(eventReporter, featureFlags);
            }
            case 20: {
                EventReporter eventReporter = (EventReporter) this.firstProvider.get();
                FeatureFlags featureFlags = (FeatureFlags) this.secondProvider.get();
                return new com.yandex.passport.internal.report.reporters.FeatureEnabledReporter(eventReporter, featureFlags);
            }
            case 21: {
                EventReporter eventReporter = (EventReporter) this.firstProvider.get();
                FeatureFlags featureFlags = (FeatureFlags) this.secondProvider.get();
                return new com.yandex.passport.internal.report.reporters.ExternalAnalyticsReporter(eventReporter, featureFlags);
            }
            case 22: {
                EventReporter eventReporter = (EventReporter) this.firstProvider.get();
                FeatureFlags featureFlags = (FeatureFlags) this.secondProvider.get();
                return new com.yandex.passport.internal.report.reporters.FeatureFlagReporter(eventReporter, featureFlags);
            }
            case 23: {
                EventReporter eventReporter = (EventReporter) this.firstProvider.get();
                FeatureFlags featureFlags = (FeatureFlags) this.secondProvider.get();
                return new com.yandex.passport.internal.report.reporters.AccountEventReporter(eventReporter, featureFlags);
            }
            case 24: {
                EventReporter eventReporter = (EventReporter) this.firstProvider.get();
                FeatureFlags featureFlags = (FeatureFlags) this.secondProvider.get();
                return new com.yandex.passport.internal.report.reporters.PhonishReporter(eventReporter, featureFlags);
            }
            case 25: {
                EventReporter eventReporter = (EventReporter) this.firstProvider.get();
                FeatureFlags featureFlags = (FeatureFlags) this.secondProvider.get();
                return new com.yandex.passport.internal.report.reporters.PushReporter(eventReporter, featureFlags);
            }
            case 26: {
                EventReporter eventReporter = (EventReporter) this.firstProvider.get();
                FeatureFlags featureFlags = (FeatureFlags) this.secondProvider.get();
                return new com.yandex.passport.internal.report.reporters.UrlReporter(eventReporter, featureFlags);
            }
            case 27: {
                EventReporter eventReporter = (EventReporter) this.firstProvider.get();
                FeatureFlags featureFlags = (FeatureFlags) this.secondProvider.get();
                return new com.yandex.passport.internal.report.reporters.SocialReporter(eventReporter, featureFlags);
            }
            case 28: {
                EventReporter eventReporter = (EventReporter) this.firstProvider.get();
                FeatureFlags featureFlags = (FeatureFlags) this.secondProvider.get();
                return new com.yandex.passport.internal.report.reporters.ClientErrorReporter(eventReporter, featureFlags);
            }
            // Any index not matched above, such as 29 or -1, lands here and builds a
            // DisabledFeatureReporter. No exception is raised for such an index, so a mistaken
            // index yields a reporter of this class instead.
            default: {
                EventReporter eventReporter = (EventReporter) this.firstProvider.get();
                FeatureFlags featureFlags = (FeatureFlags) this.secondProvider.get();
                return new com.yandex.passport.internal.report.reporters.DisabledFeatureReporter(eventReporter, featureFlags);
            }
        }
    }
}
