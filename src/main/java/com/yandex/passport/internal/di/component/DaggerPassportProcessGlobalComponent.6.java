package com.yandex.passport.internal.di.component;

import android.content.Context;

import com.yandex.passport.internal.di.module.AppModule;
import com.yandex.passport.internal.di.module.DatabaseModule;
import com.yandex.passport.internal.di.module.NetworkModule;
import com.yandex.passport.internal.di.module.ServiceModule;
import com.yandex.passport.internal.network.backend.requests.ProviderSwitchFactory;
import com.yandex.passport.internal.network.backend.requests.RequestFactory2;
import com.yandex.passport.internal.properties.PassportProperties2;

import io.appmetrica.analytics.IReporterYandex;

public final class DaggerPassportProcessGlobalComponent {

    public static final class PassportProcessGlobalComponentImpl implements PassportProcessGlobalComponent {
        private deps.DependencyProvider accountDeleteForeverReporterProvider;
        private deps.DependencyProvider accountUpgradeLaunchUseCaseProvider;
        private deps.DependencyProvider accountUpgradeReporterProvider;
        private deps.DependencyProvider accountUpgraderViewModelProvider;
        private deps.DependencyProvider authorizeByMailOAuthTaskIdUseCaseProvider;
        private deps.DependencyProvider backendReporterProvider;
        private deps.DependencyProvider badgesReporterProvider;
        private deps.DependencyProvider badgesStorageProvider;
        private deps.DependencyProvider beginChangePasswordFlowCommandPerformerProvider;
        private deps.DependencyProvider bindApplicationDetailsProvider;
        private deps.DependencyProvider bindPhoneNumberReporterProvider;
        private deps.DependencyProvider bindUiLanguageProvider;
        private deps.DependencyProvider bouncerReporterProvider;
        private deps.DependencyProvider challengeHelperProvider;
        private deps.DependencyProvider challengeReporterProvider;
        private deps.DependencyProvider changePasswordUseCaseProvider;
        private deps.DependencyProvider clipboardControllerImplProvider;
        private deps.DependencyProvider commonBackendQueryProvider;
        private deps.DependencyProvider completeStatusRequestProvider;
        private deps.DependencyProvider contextUtilsProvider;
        private deps.DependencyProvider countrySuggestionRequestProvider;
        private deps.DependencyProvider countrySuggestionUseCaseProvider;
        private deps.DependencyProvider deleteAccountUseCaseProvider;
        private deps.DependencyProvider deletePhonishForeverUseCaseProvider;
        private deps.DependencyProvider disablePhonishRequestProvider;
        private deps.DependencyProvider domikLoginHelperProvider;
        private deps.DependencyProvider eventReporterProvider;
        private deps.DependencyProvider fetchAndSaveMasterAccountUseCaseProvider;
        private deps.DependencyProvider finishWithItemCommandPerformerProvider;
        private deps.DependencyProvider flagRepositoryProvider;
        private deps.DependencyProvider getAuthorizationUrlUseCaseProvider;
        private deps.DependencyProvider getBadgesSpecificationRequestProvider;
        private deps.DependencyProvider getChallengeUseCaseProvider;
        private deps.DependencyProvider getCustomEulaStringsCommandPerformerProvider;
        private deps.DependencyProvider getMasterTokenByMailishSocialTaskIdRequestProvider;
        private deps.DependencyProvider getPhoneRegionCodeCommandPerformerProvider;
        private deps.DependencyProvider getUpgradeUrlUseCaseProvider;
        private deps.DependencyProvider limitedPassportInitReportUseCaseProvider;
        private deps.DependencyProvider linkHandlingReporterProvider;
        private deps.DependencyProvider loginControllerProvider;
        private deps.DependencyProvider masterCredentialsProvider;
        private deps.DependencyProvider passportInitReporterProvider;
        private deps.DependencyProvider personProfileHelperProvider;
        private deps.DependencyProvider primarySlothPerformBinderProvider;
        private deps.DependencyProvider provideAccountsRetrieverProvider;
        private deps.DependencyProvider provideAccountsUpdaterProvider;
        private deps.DependencyProvider provideAndroidAccountManagerHelperProvider;
        private deps.DependencyProvider provideBackendClientChooserProvider;
        private deps.DependencyProvider provideBaseUrlDispatcherProvider;
        private deps.DependencyProvider provideClipboardControllerProvider;
        private deps.DependencyProvider provideClipboardManagerProvider;
        private deps.DependencyProvider provideClockProvider;
        private deps.DependencyProvider provideCoroutineDispatchersProvider;
        private deps.DependencyProvider provideDatabaseHelperProvider;
        private deps.DependencyProvider provideEventReporterProvider;
        private deps.DependencyProvider provideRetryingOkHttpUseCaseProvider;
        private deps.DependencyProvider provideTimeProvider;
        private deps.DependencyProvider pushAvailabilityDetectorProvider;
        private deps.DependencyProvider registerPhonishRequestProvider;
        private deps.DependencyProvider registerPhonishUseCaseProvider;
        private deps.DependencyProvider reportingFeatureProvider;
        private deps.DependencyProvider requestCreatorProvider;
        private deps.DependencyProvider requestFactoryProvider32;
        private deps.DependencyProvider requestFactoryProvider33;
        private deps.DependencyProvider requestFactoryProvider34;
        private deps.DependencyProvider requestFactoryProvider35;
        private deps.DependencyProvider requestFactoryProvider36;
        private deps.DependencyProvider requestFactoryProvider37;
        private deps.DependencyProvider requestFactoryProvider38;
        private deps.DependencyProvider requestFactoryProvider39;
        private deps.DependencyProvider requestLoginCredentialsCommandPerformerProvider;
        private deps.DependencyProvider requestSavedExperimentsCommandPerformerProvider;
        private deps.DependencyProvider requestSmsUseCaseProvider;
        private deps.DependencyProvider requestSmsUseCaseProvider2;
        private deps.DependencyProvider responseTransformerProvider2;
        private deps.DependencyProvider setApplicationContextProvider;
        private deps.DependencyProvider setPopupSizeCommandPerformerProvider;
        private deps.DependencyProvider setPropertiesProvider;
        private deps.DependencyProvider slothBouncerPerformConfigurationProvider;
        private deps.DependencyProvider slothUserMenuPerformConfigurationProvider;
        private deps.DependencyProvider slothAlmeVoPerformConfigurationProvider;

        /**
         * Wires the next batch of bindings. Several providers read here, such as
         * tldResolverProvider, almeVoEventSenderProvider and
         * webAuthNAvailabilityPerformerProvider, are never assigned in this method. They must
         * already hold providers when it runs, or the factories built below capture null. The
         * module, context, reporter and properties parameters are unused here except
         * serviceModuleParam, which only the clipboard bindings take.
         */
        private void initialize4(AppModule appModuleParam, DatabaseModule databaseModuleParam, NetworkModule networkModuleParam, ServiceModule serviceModuleParam, Context contextParam, IReporterYandex reporterYandexParam, PassportProperties2 passportPropertiesParam) {
          // Each binding wrapped in ScopedProviders.memoize is built once and then shared by every
          // consumer of this component. A factory stored without memoize, like the command
          // performer below, builds a new object on every request.
          scoping.MemoizedProvider changePasswordUseCase = scoping.ScopedProviders.memoize(new com.yandex.passport.internal.ui.sloth.SlothProviderWrapper(new com.yandex.passport.internal.core.accounts.AccountsComponentFactory(provideCoroutineDispatchersProvider, provideAccountsRetrieverProvider, provideBackendClientChooserProvider, bindUiLanguageProvider, tldResolverProvider, personProfileHelperProvider, 11), 4));
          this.changePasswordUseCaseProvider = changePasswordUseCase;
          // The local changePasswordUseCase is passed straight in rather than read back from the
          // field, so this performer shares the single memoized use case.
          com.yandex.passport.internal.PassportPairFactory beginChangePasswordFlowCommandPerformer = new com.yandex.passport.internal.PassportPairFactory(almeVoEventSenderProvider, changePasswordUseCase, 4);
          this.beginChangePasswordFlowCommandPerformerProvider = beginChangePasswordFlowCommandPerformer;
          com.yandex.passport.internal.report.reporters.ReporterFactory setPopupSizeCommandPerformer = new com.yandex.passport.internal.report.reporters.ReporterFactory(almeVoEventSenderProvider, flagRepositoryProvider, 9);
          this.setPopupSizeCommandPerformerProvider = setPopupSizeCommandPerformer;
          // This binder takes the two performers built just above as locals. It also takes five
          // performer providers read from fields, which must be set before this line.
          scoping.MemoizedProvider almeVoSlothPerformBinder = scoping.ScopedProviders.memoize(new com.yandex.passport.internal.ui.sloth.SlothProviderWrapper(new com.yandex.passport.internal.di.module.AlmeVoPerformersFactory(beginChangePasswordFlowCommandPerformer, setPopupSizeCommandPerformer, getPhoneRegionCodeCommandPerformerProvider, requestSavedExperimentsCommandPerformerProvider, getCustomEulaStringsCommandPerformerProvider, requestLoginCredentialsCommandPerformerProvider, webAuthNAvailabilityPerformerProvider), 4));
          this.almeVoSlothPerformBinderProvider = almeVoSlothPerformBinder;
          // The configuration wraps the memoized binder, so every configuration request sees the
          // same binder instance.
          this.slothAlmeVoPerformConfigurationProvider = scoping.ScopedProviders.memoize(new com.yandex.passport.internal.ui.sloth.SlothProviderWrapper(new com.yandex.passport.common.coroutine.CoroutineProviderFactory(almeVoSlothPerformBinder, 19), 4));
          // UserMenuEventSenderFactory is a shared INSTANCE. The memoize wrapper on the next line
          // still gives this component its own cached sender.
          com.yandex.passport.common.coroutine.SingletonFactory userMenuEventSenderFactory = com.yandex.passport.internal.sloth.performers.usermenu.UserMenuEventSenderFactory.INSTANCE;
          scoping.MemoizedProvider userMenuEventSender = scoping.ScopedProviders.memoize(new com.yandex.passport.internal.ui.sloth.SlothProviderWrapper(userMenuEventSenderFactory, 4));
          this.userMenuEventSenderProvider = userMenuEventSender;
          // Built on the memoized sender, so every performer this unscoped factory creates posts
          // through the same sender.
          com.yandex.passport.common.coroutine.CoroutineProviderFactory finishWithItemCommandPerformer = new com.yandex.passport.common.coroutine.CoroutineProviderFactory(userMenuEventSender, 10);
          this.finishWithItemCommandPerformerProvider = finishWithItemCommandPerformer;
          // In this ExperimentsFactory the performer comes after the number, which is the reverse
          // of most factories in this method.
          scoping.MemoizedProvider userMenuSlothPerformBinder = scoping.ScopedProviders.memoize(new com.yandex.passport.internal.ui.sloth.SlothProviderWrapper(new com.yandex.passport.internal.flags.experiments.ExperimentsFactory(7, finishWithItemCommandPerformer), 4));
          this.userMenuSlothPerformBinderProvider = userMenuSlothPerformBinder;
          this.slothUserMenuPerformConfigurationProvider = scoping.ScopedProviders.memoize(new com.yandex.passport.internal.ui.sloth.SlothProviderWrapper(new com.yandex.passport.common.coroutine.CoroutineProviderFactory(userMenuSlothPerformBinder, 18), 4));
          // The reporters below all take eventReporterProvider and reportingFeatureProvider, so
          // those fields must be set first.
          this.bouncerReporterProvider = scoping.ScopedProviders.memoize(new com.yandex.passport.internal.ui.sloth.SlothProviderWrapper(new com.yandex.passport.internal.account.AccountFactory(eventReporterProvider, reportingFeatureProvider, provideAccountsRetrieverProvider, 18), 4));
          this.linkHandlingReporterProvider = scoping.ScopedProviders.memoize(new com.yandex.passport.internal.ui.sloth.SlothProviderWrapper(new com.yandex.passport.internal.analytics.AnalyticsFactory(eventReporterProvider, 24), 4));
          // Unscoped request factory. Only the memoized request on line 123 holds onto one
          // instance of it.
          com.yandex.passport.internal.common.CommonFactory badgesSpecificationRequestFactory = new com.yandex.passport.internal.common.CommonFactory(requestCreatorProvider, commonBackendQueryProvider, 15);
          this.requestFactoryProvider32 = badgesSpecificationRequestFactory;
          // Request bindings share one shape: coroutine dispatchers, the retrying OkHttp use case,
          // the backend reporter and a request factory. Only the request factory and the trailing
          // number change between them.
          scoping.MemoizedProvider getBadgesSpecificationRequest = scoping.ScopedProviders.memoize(new com.yandex.passport.internal.ui.sloth.SlothProviderWrapper(new com.yandex.passport.internal.di.module.RequestModuleFactory(provideCoroutineDispatchersProvider, provideRetryingOkHttpUseCaseProvider, backendReporterProvider, badgesSpecificationRequestFactory, 1), 4));
          this.getBadgesSpecificationRequestProvider = getBadgesSpecificationRequest;
          // Takes the local request built on line 123, so badge config updates share that single
          // memoized request.
          this.updateBadgesConfigUseCaseProvider = scoping.ScopedProviders.memoize(new com.yandex.passport.internal.ui.sloth.SlothProviderWrapper(new com.yandex.passport.internal.badges.BadgesFactory(provideCoroutineDispatchersProvider, badgesStorageProvider, getBadgesSpecificationRequest, badgesReporterProvider, 0), 4));
          // Unlike the CommonFactory request factories, this one also takes
          // masterCredentialsProvider.
          com.yandex.passport.internal.account.AccountFactory mailishRequestFactory = new com.yandex.passport.internal.account.AccountFactory(requestCreatorProvider, commonBackendQueryProvider, masterCredentialsProvider, 13);
          this.requestFactoryProvider33 = mailishRequestFactory;
          scoping.MemoizedProvider getMasterTokenByMailishSocialTaskIdRequest = scoping.ScopedProviders.memoize(new com.yandex.passport.internal.ui.sloth.SlothProviderWrapper(new com.yandex.passport.internal.di.module.RequestModuleFactory(provideCoroutineDispatchersProvider, provideRetryingOkHttpUseCaseProvider, backendReporterProvider, mailishRequestFactory, 4), 4));
          this.getMasterTokenByMailishSocialTaskIdRequestProvider = getMasterTokenByMailishSocialTaskIdRequest;
          // fetchAndSaveMasterAccountUseCaseProvider is read from a field that is not set in this
          // method.
          this.authorizeByMailOAuthTaskIdUseCaseProvider = scoping.ScopedProviders.memoize(new com.yandex.passport.internal.ui.sloth.SlothProviderWrapper(new com.yandex.passport.internal.config.ConfigFactory(provideCoroutineDispatchersProvider, fetchAndSaveMasterAccountUseCaseProvider, getMasterTokenByMailishSocialTaskIdRequest, 9), 4));
          scoping.MemoizedProvider getUpgradeUrlUseCase = scoping.ScopedProviders.memoize(new com.yandex.passport.internal.ui.sloth.SlothProviderWrapper(new com.yandex.passport.internal.upgrader.UpgraderFactory(provideAccountsRetrieverProvider, completeStatusRequestProvider, contextUtilsProvider, 0), 4));
          this.getUpgradeUrlUseCaseProvider = getUpgradeUrlUseCase;
          // Left unscoped, so each view model built from line 135 gets a new launch use case. All
          // of those use cases still share the memoized getUpgradeUrlUseCase.
          com.yandex.passport.internal.badges.BadgesFactory accountUpgradeLaunchUseCase = new com.yandex.passport.internal.badges.BadgesFactory(provideCoroutineDispatchersProvider, getUpgradeUrlUseCase, provideAccountsRetrieverProvider, accountUpgradeReporterProvider, 6);
          this.accountUpgradeLaunchUseCaseProvider = accountUpgradeLaunchUseCase;
          this.accountUpgraderViewModelProvider = new com.yandex.passport.internal.flags.experiments.ExperimentsFactory(2, accountUpgradeLaunchUseCase);
          // getAuthorizationUrlUseCaseProvider is read from a field that is not set here.
          this.almeVoSlothViewModelProvider = new com.yandex.passport.internal.report.reporters.ReporterFactory(getAuthorizationUrlUseCaseProvider, bindUiLanguageProvider, 28);
          // Memoized once and then reused as a local on line 139, so the limited init report and
          // any other consumer report through the same reporter.
          scoping.MemoizedProvider passportInitReporter = scoping.ScopedProviders.memoize(new com.yandex.passport.internal.ui.sloth.SlothProviderWrapper(new com.yandex.passport.internal.core.accounts.AccountsComponentFactory(setApplicationContextProvider, provideAndroidAccountManagerHelperProvider, provideAccountsRetrieverProvider, pushAvailabilityDetectorProvider, eventReporterProvider, reportingFeatureProvider, 5), 4));
          this.passportInitReporterProvider = passportInitReporter;
          this.limitedPassportInitReportUseCaseProvider = scoping.ScopedProviders.memoize(new com.yandex.passport.internal.ui.sloth.SlothProviderWrapper(new com.yandex.passport.internal.badges.BadgesFactory(setApplicationContextProvider, provideCoroutineDispatchersProvider, provideTimeProvider, passportInitReporter, 7), 4));
          // RequestFactory2 with the event reporter and reporting feature is used for three
          // reporters, on lines 140, 142 and 171. The trailing number, 11, 18 or 17, is the only
          // argument that differs between them.
          this.accountDeleteForeverReporterProvider = scoping.ScopedProviders.memoize(new com.yandex.passport.internal.ui.sloth.SlothProviderWrapper(new RequestFactory2(eventReporterProvider, reportingFeatureProvider, 11), 4));
          this.warmUpWebViewReporterProvider = scoping.ScopedProviders.memoize(new com.yandex.passport.internal.ui.sloth.SlothProviderWrapper(new com.yandex.passport.internal.report.reporters.ReporterFactory(eventReporterProvider, reportingFeatureProvider, 2), 4));
          this.challengeReporterProvider = scoping.ScopedProviders.memoize(new com.yandex.passport.internal.ui.sloth.SlothProviderWrapper(new RequestFactory2(eventReporterProvider, reportingFeatureProvider, 18), 4));
          // Reads challengeReporterProvider, so line 142 has to stay above this one.
          this.challengeHelperProvider = scoping.ScopedProviders.memoize(new com.yandex.passport.internal.ui.sloth.SlothProviderWrapper(new com.yandex.passport.internal.core.accounts.AccountsComponentFactory(provideBaseUrlDispatcherProvider, getChallengeUseCaseProvider, getAuthorizationUrlUseCaseProvider, bindUiLanguageProvider, flagRepositoryProvider, challengeReporterProvider, 7), 4));
          // Unlike the other use cases, deletion takes provideEventReporterProvider rather than
          // eventReporterProvider, as well as the database helper.
          this.deleteAccountUseCaseProvider = scoping.ScopedProviders.memoize(new com.yandex.passport.internal.ui.sloth.SlothProviderWrapper(new ProviderSwitchFactory(provideCoroutineDispatchersProvider, provideAccountsUpdaterProvider, provideEventReporterProvider, provideDatabaseHelperProvider, 12), 4));
          // The request factory is stored in a field first, because line 146 reads it back from
          // that field. If these two lines are swapped, the request gets the old or null value.
          this.requestFactoryProvider34 = new com.yandex.passport.internal.common.CommonFactory(requestCreatorProvider, commonBackendQueryProvider, 13);
          this.disablePhonishRequestProvider = scoping.ScopedProviders.memoize(new com.yandex.passport.internal.ui.sloth.SlothProviderWrapper(new com.yandex.passport.internal.badges.BadgesRequestFactory(provideCoroutineDispatchersProvider, provideRetryingOkHttpUseCaseProvider, backendReporterProvider, requestFactoryProvider34, 12), 4));
          // Reads disablePhonishRequestProvider, which is set on line 146, so that line must stay
          // above.
          this.deletePhonishForeverUseCaseProvider = scoping.ScopedProviders.memoize(new com.yandex.passport.internal.ui.sloth.SlothProviderWrapper(new com.yandex.passport.internal.usecase.UseCaseFactory(provideCoroutineDispatchersProvider, disablePhonishRequestProvider, 2), 4));
          // The pattern repeats here: line 149 reads requestFactoryProvider35, and line 150 reads
          // the smsCodeSendingRequestProvider field set on line 149.
          this.requestFactoryProvider35 = new RequestFactory2(requestCreatorProvider, commonBackendQueryProvider, 2);
          this.smsCodeSendingRequestProvider = scoping.ScopedProviders.memoize(new com.yandex.passport.internal.ui.sloth.SlothProviderWrapper(new com.yandex.passport.internal.badges.BadgesRequestFactory(provideCoroutineDispatchersProvider, provideRetryingOkHttpUseCaseProvider, backendReporterProvider, requestFactoryProvider35, 26), 4));
          this.smsCodeSendingUseCaseProvider = scoping.ScopedProviders.memoize(new com.yandex.passport.internal.ui.sloth.SlothProviderWrapper(new com.yandex.passport.internal.upgrader.UpgraderFactory(provideCoroutineDispatchersProvider, smsCodeSendingRequestProvider, bindApplicationDetailsProvider, 7), 4));
          this.requestFactoryProvider36 = new RequestFactory2(requestCreatorProvider, commonBackendQueryProvider, 6);
          // Depends on requestFactoryProvider36, which is assigned on line 151.
          this.validatePhoneNumberRequestProvider = scoping.ScopedProviders.memoize(new com.yandex.passport.internal.ui.sloth.SlothProviderWrapper(new ProviderSwitchFactory(provideCoroutineDispatchersProvider, provideRetryingOkHttpUseCaseProvider, backendReporterProvider, requestFactoryProvider36, 0), 4));
          // Reads smsCodeSendingUseCaseProvider from line 150 and
          // validatePhoneNumberRequestProvider from line 152. It also reads
          // suggestedLanguageUseCaseProvider, which is not set in this method.
          this.startRegistrationUseCaseProvider = scoping.ScopedProviders.memoize(new com.yandex.passport.internal.ui.sloth.SlothProviderWrapper(new com.yandex.passport.internal.config.ConfigUseCaseFactory(loginControllerProvider, smsCodeSendingUseCaseProvider, provideCoroutineDispatchersProvider, suggestedLanguageUseCaseProvider, validatePhoneNumberRequestProvider, 18), 4));
          // Unscoped transformer built on the clock, so each phonish registration request it feeds
          // gets its own transformer.
          this.responseTransformerProvider2 = new com.yandex.passport.internal.analytics.AnalyticsFactory(provideClockProvider, 18);
          this.requestFactoryProvider37 = new com.yandex.passport.internal.common.CommonFactory(requestCreatorProvider, commonBackendQueryProvider, 29);
          // Phonish registration is the only request here that also takes a response transformer.
          // It must come after lines 154 and 155.
          this.registerPhonishRequestProvider = scoping.ScopedProviders.memoize(new com.yandex.passport.internal.ui.sloth.SlothProviderWrapper(new com.yandex.passport.internal.config.ConfigUseCaseFactory(provideCoroutineDispatchersProvider, provideRetryingOkHttpUseCaseProvider, backendReporterProvider, responseTransformerProvider2, requestFactoryProvider37, 6), 4));
          // Needs registerPhonishRequestProvider from line 156.
          this.registerPhonishUseCaseProvider = scoping.ScopedProviders.memoize(new com.yandex.passport.internal.ui.sloth.SlothProviderWrapper(new com.yandex.passport.internal.usecase.UseCaseFactory(provideCoroutineDispatchersProvider, registerPhonishRequestProvider, 6), 4));
          // Needs registerPhonishUseCaseProvider from line 157. setPropertiesProvider and
          // loginControllerProvider are read from fields not set here.
          this.domikLoginHelperProvider = scoping.ScopedProviders.memoize(new com.yandex.passport.internal.ui.sloth.SlothProviderWrapper(new com.yandex.passport.internal.badges.BadgesRequestFactory(provideBackendClientChooserProvider, setPropertiesProvider, loginControllerProvider, registerPhonishUseCaseProvider, 5), 4));
          this.requestFactoryProvider38 = new RequestFactory2(requestCreatorProvider, commonBackendQueryProvider, 3);
          // Needs requestFactoryProvider38 from line 159. This binding is stored only and is not
          // read again in this method.
          this.smsCodeVerificationRequestProvider = scoping.ScopedProviders.memoize(new com.yandex.passport.internal.ui.sloth.SlothProviderWrapper(new com.yandex.passport.internal.badges.BadgesRequestFactory(provideCoroutineDispatchersProvider, provideRetryingOkHttpUseCaseProvider, backendReporterProvider, requestFactoryProvider38, 27), 4));
          this.requestFactoryProvider39 = new com.yandex.passport.internal.common.CommonFactory(requestCreatorProvider, commonBackendQueryProvider, 10);
          // Needs requestFactoryProvider39 from line 161. Line 163 then needs this binding.
          this.countrySuggestionRequestProvider = scoping.ScopedProviders.memoize(new com.yandex.passport.internal.ui.sloth.SlothProviderWrapper(new com.yandex.passport.internal.badges.BadgesRequestFactory(provideCoroutineDispatchersProvider, provideRetryingOkHttpUseCaseProvider, backendReporterProvider, requestFactoryProvider39, 9), 4));
          this.countrySuggestionUseCaseProvider = scoping.ScopedProviders.memoize(new com.yandex.passport.internal.ui.sloth.SlothProviderWrapper(new com.yandex.passport.internal.usecase.UseCaseFactory(provideCoroutineDispatchersProvider, countrySuggestionRequestProvider, 1), 4));
          // Needs countrySuggestionUseCaseProvider from line 163 and smsCodeSendingUseCaseProvider
          // from line 150.
          this.requestSmsUseCaseProvider = scoping.ScopedProviders.memoize(new com.yandex.passport.internal.ui.sloth.SlothProviderWrapper(new com.yandex.passport.internal.config.ConfigUseCaseFactory(smsCodeSendingUseCaseProvider, contextUtilsProvider, suggestedLanguageUseCaseProvider, countrySuggestionUseCaseProvider, provideCoroutineDispatchersProvider, 15), 4));
          // Same factory class, inputs and number as line 164, but wrapped in its own memoize. The
          // two fields therefore cache two separate instances that share the same memoized
          // dependencies.
          this.requestSmsUseCaseProvider2 = scoping.ScopedProviders.memoize(new com.yandex.passport.internal.ui.sloth.SlothProviderWrapper(new com.yandex.passport.internal.config.ConfigUseCaseFactory(smsCodeSendingUseCaseProvider, contextUtilsProvider, suggestedLanguageUseCaseProvider, countrySuggestionUseCaseProvider, provideCoroutineDispatchersProvider, 15), 4));
          // Takes the same loginControllerProvider and suggestedLanguageUseCaseProvider fields as
          // the registration use case on line 153.
          this.startAuthorizationUseCaseProvider = scoping.ScopedProviders.memoize(new com.yandex.passport.internal.ui.sloth.SlothProviderWrapper(new com.yandex.passport.internal.upgrader.UpgraderFactory(loginControllerProvider, suggestedLanguageUseCaseProvider, provideCoroutineDispatchersProvider, 8), 4));
          // The clipboard manager comes from serviceModuleParam with the application context. It
          // is memoized so that line 169 and any other consumer share one manager.
          scoping.MemoizedProvider clipboardManager = scoping.ScopedProviders.memoize(new com.yandex.passport.internal.ui.sloth.SlothProviderWrapper(new com.yandex.passport.internal.di.module.ClipboardModuleFactory(serviceModuleParam, setApplicationContextProvider, 2), 4));
          this.provideClipboardManagerProvider = clipboardManager;
          // Unscoped controller implementation. The memoized controller on line 170 wraps it, so
          // consumers of provideClipboardControllerProvider get a single controller.
          this.clipboardControllerImplProvider = new com.yandex.passport.common.coroutine.CoroutineProviderFactory(clipboardManager, 1);
          // Reads the clipboardControllerImplProvider field just set on line 169, so that line
          // must come first.
          this.provideClipboardControllerProvider = scoping.ScopedProviders.memoize(new com.yandex.passport.internal.ui.sloth.SlothProviderWrapper(new com.yandex.passport.internal.di.module.ClipboardModuleFactory(serviceModuleParam, clipboardControllerImplProvider, 1), 4));
          this.bindPhoneNumberReporterProvider = scoping.ScopedProviders.memoize(new com.yandex.passport.internal.ui.sloth.SlothProviderWrapper(new RequestFactory2(eventReporterProvider, reportingFeatureProvider, 17), 4));
          // primarySlothPerformBinderProvider is read from a field not set in this method. It must
          // be assigned before this line runs.
          this.slothBouncerPerformConfigurationProvider = scoping.ScopedProviders.memoize(new com.yandex.passport.internal.ui.sloth.SlothProviderWrapper(new com.yandex.passport.internal.sloth.performers.PerformersFactory(primarySlothPerformBinderProvider, 18), 4));
        }
    }
}
