package com.yandex.passport.internal.di.component;

import com.yandex.passport.common.coroutine.CoroutineDispatchers;
import com.yandex.passport.common.network.ErrorCheckingCall;
import com.yandex.passport.internal.analytics.WebAmAnalytics;
import com.yandex.passport.internal.analytics.EventReporter;
import com.yandex.passport.internal.config.ConfigSwitchingFactory;
import com.yandex.passport.internal.core.accounts.AccountProvider2;
import com.yandex.passport.internal.core.accounts.PrimaryServiceFactory;
import com.yandex.passport.internal.core.accounts.SecondaryServiceFactory;
import com.yandex.passport.common.account.Uid;
import com.yandex.passport.internal.features.FeatureFlags;
import com.yandex.passport.internal.helper.PhonishLoginHelper;
import com.yandex.passport.internal.network.BaseUrlRequestFactory;
import com.yandex.passport.internal.network.CommonBackendQuery;
import com.yandex.passport.internal.network.backend.requests.RequestFactory2;
import com.yandex.passport.internal.network.backend.requests.StatusRequest;
import com.yandex.passport.internal.network.backend.requests.RequestFactory;
import com.yandex.passport.internal.network.backend.requests.ConfigRequest;
import com.yandex.passport.internal.properties.LoginProperties;
import com.yandex.passport.internal.push.SetCurrentAccountModelFactory;
import com.yandex.passport.internal.report.EventReportSink;
import com.yandex.passport.internal.report.reporters.NetworkResultReporter;
import com.yandex.passport.internal.report.reporters.PhonishReporter;
import com.yandex.passport.internal.sloth.performers.IndexedProviderFactory;
import com.yandex.passport.internal.ui.bouncer.BouncerActivityComponent;
import com.yandex.passport.internal.ui.bouncer.BouncerActivityRenderer;
import com.yandex.passport.internal.ui.bouncer.BouncerActivityUi;
import com.yandex.passport.internal.ui.bouncer.BouncerWishSource;
import com.yandex.passport.internal.ui.bouncer.model.middleware.ChallengeDeleteFactory;
import com.yandex.passport.internal.ui.challenge.changecurrent.ChangeCurrentParams;
import com.yandex.passport.internal.ui.challenge.changecurrent.SetCurrentAccountComponent;
import com.yandex.passport.internal.ui.challenge.delete.DeleteChallengeViewModel;
import com.yandex.passport.internal.ui.challenge.delete.DeleteForeverComponent;
import com.yandex.passport.internal.ui.challenge.logout.LogoutBehaviour;
import com.yandex.passport.internal.ui.challenge.logout.LogoutChallengeViewModel;
import com.yandex.passport.internal.ui.challenge.logout.LogoutComponent;
import com.yandex.passport.internal.ui.domik.CommonViewModelHolder;
import com.yandex.passport.internal.ui.domik.CommonViewModelHolder2;
import com.yandex.passport.internal.ui.domik.DomikDesign;
import com.yandex.passport.internal.ui.domik.DomikDesignModule;
import com.yandex.passport.internal.ui.domik.DomikRouter;
import com.yandex.passport.internal.ui.domik.call.CallConfirmViewModel;
import com.yandex.passport.internal.ui.domik.di.DomikComponent;
import com.yandex.passport.internal.ui.domik.di.DomikModuleParams;
import com.yandex.passport.internal.ui.domik.di.DomikProvider;
import com.yandex.passport.internal.ui.domik.extaction.ExternalActionViewModel;
import com.yandex.passport.internal.ui.domik.identifier.IdentifierFragment;
import com.yandex.passport.internal.ui.domik.phone_number.PhoneNumberViewModel;
import com.yandex.passport.internal.ui.domik.relogin.ReloginViewModel;
import com.yandex.passport.internal.ui.domik.sms.SmsViewModel;
import com.yandex.passport.internal.ui.domik.smsauth.AuthBySmsViewModel;
import com.yandex.passport.internal.ui.domik.username.UsernameViewModel;
import com.yandex.passport.internal.ui.sloth.SlothDependencyFactory;
import com.yandex.passport.internal.usecase.StartAuthorizationUseCase;
import com.yandex.passport.internal.usecase.StartRegistrationUseCase;
import com.yandex.passport.internal.usecase.GetClientTokenUseCase;
import com.yandex.passport.internal.usecase.UpgradePhonishUseCase;
import com.yandex.passport.internal.usecase.SendSmsCodeUseCase;
import com.yandex.passport.internal.usecase.authorize.AuthByCookieUseCase;

import provider.DependencyProvider;
import scoping.CachedProvider;
import scoping.InstanceProvider;
import app.media.support.ServiceHelper;

public final class DaggerPassportProcessGlobalComponent {

    public static final class BouncerActivityComponentImpl implements BouncerActivityComponent {

        private DependencyProvider bouncerActivityUiProvider;

        private DependencyProvider bouncerWishSourceProvider;

        private DependencyProvider bouncerActivityRendererProvider;

        @Override
        public BouncerActivityUi getUi() {
            return (BouncerActivityUi) bouncerActivityUiProvider.get();
        }

        @Override
        public BouncerWishSource getWishSource() {
            return (BouncerWishSource) bouncerWishSourceProvider.get();
        }

        @Override
        public BouncerActivityRenderer getRenderer() {
            return (BouncerActivityRenderer) bouncerActivityRendererProvider.get();
        }
    }

    public static final class DomikComponentImpl implements DomikComponent {

        private DependencyProvider getCommonViewModelProvider;

        private DependencyProvider getLoginPropertiesProvider;

        private DependencyProvider phonishReporterProvider;

        private DependencyProvider domikDesignProvider;

        private DependencyProvider domikRouterProvider;

        private DependencyProvider regRouterProvider;

        private DependencyProvider authRouterProvider;

        private DomikComponentImpl(PassportProcessGlobalComponentImpl passportProcessGlobalComponentImpl,
                DomikModuleParams domikParams) {
            this.passportProcessGlobalComponentImpl = passportProcessGlobalComponentImpl;
            initialize(domikParams);
        }

        private final DomikComponentImpl domikComponentImpl = this;

        private final PassportProcessGlobalComponentImpl passportProcessGlobalComponentImpl;

        /**
         * A new request is built on every call, and each call also builds a new RequestFactory.
         * Only the dispatchers, call, reporter and request creator taken from the parent component
         * are shared.
         */
        private ConfigRequest phonishToNeophonishRequest() {
            return new ConfigRequest((CoroutineDispatchers) passportProcessGlobalComponentImpl.provideCoroutineDispatchersProvider.get(),
                    (ErrorCheckingCall) passportProcessGlobalComponentImpl.provideRetryingOkHttpUseCaseProvider.get(),
                    (NetworkResultReporter) passportProcessGlobalComponentImpl.backendReporterProvider.get(),
                    requestFactory());
        }

        private RequestFactory requestFactory() {
            return new RequestFactory((BaseUrlRequestFactory) passportProcessGlobalComponentImpl.requestCreatorProvider.get(),
                    (CommonBackendQuery) passportProcessGlobalComponentImpl.commonBackendQueryProvider.get());
        }

        private UpgradePhonishUseCase upgradePhonishUseCase() {
            // Every call builds a fresh use case with a new request, a new phonish reporter and a
            // new ServiceHelper. Each UsernameViewModel therefore gets its own instances, while
            // the dispatchers and client token use case come from the parent's providers.
            return new UpgradePhonishUseCase((CoroutineDispatchers) passportProcessGlobalComponentImpl.provideCoroutineDispatchersProvider.get(), phonishToNeophonishRequest(), getPhonishReporter(), (GetClientTokenUseCase) passportProcessGlobalComponentImpl.getClientTokenUseCaseProvider.get(), new ServiceHelper(), passportProcessGlobalComponentImpl.fetchAndSaveMasterAccountUseCase());
        }

        // The trailing number passed to the shared factories selects which binding they create.
        private void initialize(final DomikModuleParams domikParams) {
            // CachedProvider.wrap memoises the result, so every view model built by this component
            // gets the same common view model holder; regRouterProvider and authRouterProvider are
            // built from it and depend on that sharing.
            this.getCommonViewModelProvider = CachedProvider.wrap(new SlothDependencyFactory(new DomikProvider(domikParams, 0), 4));
            // Cached like the common view model, so the login properties given to every view model
            // come from one shared instance for the life of this component.
            this.getLoginPropertiesProvider = CachedProvider.wrap(new SlothDependencyFactory(new DomikProvider(domikParams, 1), 4));
            // Not wrapped in CachedProvider, so each get() can build a new reporter;
            // getPhonishReporter() also builds its own instance directly rather than reading this
            // provider.
            this.phonishReporterProvider = new RequestFactory2(passportProcessGlobalComponentImpl.eventReporterProvider, passportProcessGlobalComponentImpl.reportingFeatureProvider, 24);
            // The router is cached, so every view model that casts domikRouterProvider.get() to
            // DomikRouter works with the same router. Its inputs must be assigned before this
            // line, because the factory receives the provider fields themselves, and a null field
            // here would stay null inside the factory.
            this.domikRouterProvider = CachedProvider.wrap(new SlothDependencyFactory(new SecondaryServiceFactory(getCommonViewModelProvider, passportProcessGlobalComponentImpl.flagRepositoryProvider, getLoginPropertiesProvider, passportProcessGlobalComponentImpl.domikStatefulReporterProvider, passportProcessGlobalComponentImpl.provideEventReporterProvider, phonishReporterProvider, 9), 4));
            this.domikDesignProvider = CachedProvider.wrap(new SlothDependencyFactory(DomikDesignModule.designFactory, 4));
            // The registration and authorization routers both read the same cached common view
            // model provider and differ only in the trailing selector, 26 against 25. Swapping the
            // two numbers would swap which router each view model receives.
            this.regRouterProvider = CachedProvider.wrap(new SlothDependencyFactory(new IndexedProviderFactory(getCommonViewModelProvider, 26), 4));
            this.authRouterProvider = CachedProvider.wrap(new SlothDependencyFactory(new IndexedProviderFactory(getCommonViewModelProvider, 25), 4));
        }

        @Override
        public DomikDesign getDomikDesignProvider() {
            return (DomikDesign) domikDesignProvider.get();
        }

        public LoginProperties getLoginProperties() {
            return (LoginProperties) getLoginPropertiesProvider.get();
        }

        /**
         * Returns a new reporter on each call; it does not reuse phonishReporterProvider. The
         * event sink and feature flags come from the parent providers.
         */
        public PhonishReporter getPhonishReporter() {
            return new PhonishReporter((EventReportSink) passportProcessGlobalComponentImpl.eventReporterProvider.get(),
                    (FeatureFlags) passportProcessGlobalComponentImpl.reportingFeatureProvider.get());
        }

        @Override
        public DomikRouter getDomikRouter() {
            return (DomikRouter) domikRouterProvider.get();
        }

        @Override
        public AuthBySmsViewModel newAuthBySmsViewModel() {
            // The router and login properties are the cached instances shared with the other view
            // models in this component, while getPhonishReporter() gives this view model its own
            // reporter.
            return new AuthBySmsViewModel((StatusRequest) passportProcessGlobalComponentImpl.smsCodeVerificationRequestProvider.get(),
                    (PhonishLoginHelper) passportProcessGlobalComponentImpl.domikLoginHelperProvider.get(),
                    (DomikRouter) domikRouterProvider.get(),
                    (WebAmAnalytics) passportProcessGlobalComponentImpl.domikStatefulReporterProvider.get(),
                    (SendSmsCodeUseCase) passportProcessGlobalComponentImpl.requestSmsUseCaseProvider2.get(),
                    getPhonishReporter(),
                    (LoginProperties) getLoginPropertiesProvider.get());
        }

        /**
         * Uses requestSmsUseCaseProvider2 nowhere, unlike the relogin and auth-by-SMS models, and
         * reads regRouterProvider cast to CommonViewModelHolder. A change to the binding behind
         * selector 26 changes what this cast must accept.
         */
        public CallConfirmViewModel newCallConfirmViewModel() {
            return new CallConfirmViewModel((PhonishLoginHelper) passportProcessGlobalComponentImpl.domikLoginHelperProvider.get(),
                    (StatusRequest) passportProcessGlobalComponentImpl.smsCodeVerificationRequestProvider.get(),
                    (DomikRouter) domikRouterProvider.get(),
                    (CommonViewModelHolder) regRouterProvider.get(),
                    (WebAmAnalytics) passportProcessGlobalComponentImpl.domikStatefulReporterProvider.get(),
                    (StartRegistrationUseCase) passportProcessGlobalComponentImpl.startRegistrationUseCaseProvider.get());
        }

        @Override
        public ExternalActionViewModel newExternalActionViewModel() {
            return new ExternalActionViewModel((AuthByCookieUseCase) passportProcessGlobalComponentImpl.authByCookieUseCaseProvider.get(),
                    (EventReporter) passportProcessGlobalComponentImpl.provideEventReporterProvider.get(),
                    (DomikRouter) domikRouterProvider.get(),
                    (CoroutineDispatchers) passportProcessGlobalComponentImpl.provideCoroutineDispatchersProvider.get(),
                    (WebAmAnalytics) passportProcessGlobalComponentImpl.domikStatefulReporterProvider.get());
        }

        @Override
        public IdentifierFragment newIdentifierCredentialManagerViewModel() {
            return new IdentifierFragment();
        }

        @Override
        public PhoneNumberViewModel newPhoneNumberViewModel() {
            return new PhoneNumberViewModel((CommonViewModelHolder) regRouterProvider.get(),
                    (WebAmAnalytics) passportProcessGlobalComponentImpl.domikStatefulReporterProvider.get(),
                    (StartRegistrationUseCase) passportProcessGlobalComponentImpl.startRegistrationUseCaseProvider.get(),
                    getPhonishReporter(),
                    (LoginProperties) getLoginPropertiesProvider.get());
        }

        @Override
        public ReloginViewModel newReloginViewModel() {
            // authRouterProvider is cast to CommonViewModelHolder2, so the binding behind selector
            // 25 must produce that type or this call fails with ClassCastException.
            return new ReloginViewModel((DomikRouter) domikRouterProvider.get(),
                    (CommonViewModelHolder2) authRouterProvider.get(),
                    (WebAmAnalytics) passportProcessGlobalComponentImpl.domikStatefulReporterProvider.get(),
                    (SendSmsCodeUseCase) passportProcessGlobalComponentImpl.requestSmsUseCaseProvider2.get(),
                    (StartAuthorizationUseCase) passportProcessGlobalComponentImpl.startAuthorizationUseCaseProvider.get());
        }

        @Override
        public SmsViewModel newSmsViewModel() {
            // Takes requestSmsUseCaseProvider, not requestSmsUseCaseProvider2 as the relogin and
            // auth-by-SMS models do, so these view models may receive different SMS use case
            // instances.
            return new SmsViewModel((PhonishLoginHelper) passportProcessGlobalComponentImpl.domikLoginHelperProvider.get(),
                    (EventReporter) passportProcessGlobalComponentImpl.provideEventReporterProvider.get(),
                    (DomikRouter) domikRouterProvider.get(),
                    (StatusRequest) passportProcessGlobalComponentImpl.smsCodeVerificationRequestProvider.get(),
                    (WebAmAnalytics) passportProcessGlobalComponentImpl.domikStatefulReporterProvider.get(),
                    (SendSmsCodeUseCase) passportProcessGlobalComponentImpl.requestSmsUseCaseProvider.get(),
                    (CommonViewModelHolder) regRouterProvider.get(),
                    getPhonishReporter(),
                    (LoginProperties) getLoginPropertiesProvider.get(),
                    (AccountProvider2) passportProcessGlobalComponentImpl.provideAccountsRetrieverProvider.get());
        }

        @Override
        public UsernameViewModel newUsernameInputViewModel() {
            return new UsernameViewModel(upgradePhonishUseCase(),
                    (DomikRouter) domikRouterProvider.get());
        }
    }

    /**
     * A per-request component: the uid, the challenge flag and the view model are bound as fixed
     * instances, and the session provider combines them with providers from the parent component.
     */
    public static final class DeleteForeverComponentImpl implements DeleteForeverComponent {

        private DependencyProvider uidProvider;

        private DependencyProvider viewModelProvider;

        private DependencyProvider isChallengeNeededProvider;

        private DependencyProvider deleteForeverWebCaseFactoryProvider;

        private DependencyProvider deleteForeverModelProvider;

        private DeleteForeverComponentImpl(PassportProcessGlobalComponentImpl passportProcessGlobalComponentImpl, Uid dumpUid,
                Boolean dumpIsChallengeNeeded, DeleteChallengeViewModel dumpViewModel) {
            this.passportProcessGlobalComponentImpl = passportProcessGlobalComponentImpl;
            initialize(dumpUid, dumpIsChallengeNeeded, dumpViewModel);
        }

        private final DeleteForeverComponentImpl deleteForeverComponentImpl = this;

        private final PassportProcessGlobalComponentImpl passportProcessGlobalComponentImpl;

        private void initialize(Uid dumpUid, Boolean dumpIsChallengeNeeded,
                DeleteChallengeViewModel dumpViewModel) {
            // InstanceProvider hands back exactly the value passed in, so whatever uid, flag or
            // view model the caller supplies, including null, reaches the delete model unchanged.
            this.uidProvider = InstanceProvider.of(dumpUid);
            this.viewModelProvider = InstanceProvider.of(dumpViewModel);
            this.isChallengeNeededProvider = InstanceProvider.of(dumpIsChallengeNeeded);
            // Not cached, so each get() through the delete model can build a new web case factory;
            // 12 selects the binding the shared factory builds.
            this.deleteForeverWebCaseFactoryProvider = new ConfigSwitchingFactory(passportProcessGlobalComponentImpl.getAuthorizationUrlUseCaseProvider, passportProcessGlobalComponentImpl.provideBaseUrlDispatcherProvider, passportProcessGlobalComponentImpl.commonBackendQueryProvider, passportProcessGlobalComponentImpl.bindUiLanguageProvider, passportProcessGlobalComponentImpl.setPropertiesProvider, 12);
            // Field order matters: the uid, view model, flag and web case providers must already
            // be assigned, since the factory captures the provider objects themselves.
            this.deleteForeverModelProvider = new ChallengeDeleteFactory(uidProvider, viewModelProvider, passportProcessGlobalComponentImpl.challengeHelperProvider, isChallengeNeededProvider, passportProcessGlobalComponentImpl.provideAccountsRetrieverProvider, passportProcessGlobalComponentImpl.deletePhonishForeverUseCaseProvider, deleteForeverWebCaseFactoryProvider, passportProcessGlobalComponentImpl.deleteAccountUseCaseProvider, passportProcessGlobalComponentImpl.currentAccountManagerProvider, passportProcessGlobalComponentImpl.flagRepositoryProvider, passportProcessGlobalComponentImpl.getAuthorizationUrlUseCaseProvider, passportProcessGlobalComponentImpl.bindUiLanguageProvider, 1);
        }

        @Override
        public DependencyProvider getSessionProvider() {
            return deleteForeverModelProvider;
        }
    }

    /**
     * A per-request component that binds the given uid and parameters as fixed instances for the
     * set-current-account model.
     */
    public static final class SetCurrentAccountComponentImpl implements SetCurrentAccountComponent {

        private DependencyProvider uidProvider;

        private DependencyProvider viewModelProvider;

        private DependencyProvider setCurrentAccountModelProvider;

        private SetCurrentAccountComponentImpl(PassportProcessGlobalComponentImpl passportProcessGlobalComponentImpl, Uid dumpUid,
                ChangeCurrentParams dumpViewModel) {
            this.passportProcessGlobalComponentImpl = passportProcessGlobalComponentImpl;
            initialize(dumpUid, dumpViewModel);
        }

        private final SetCurrentAccountComponentImpl setCurrentAccountComponentImpl = this;

        private final PassportProcessGlobalComponentImpl passportProcessGlobalComponentImpl;

        private void initialize(Uid dumpUid, ChangeCurrentParams dumpViewModel) {
            this.uidProvider = InstanceProvider.of(dumpUid);
            this.viewModelProvider = InstanceProvider.of(dumpViewModel);
            // The uid and parameter providers are assigned first because the factory captures them
            // at construction.
            this.setCurrentAccountModelProvider = new SetCurrentAccountModelFactory(uidProvider, viewModelProvider, passportProcessGlobalComponentImpl.challengeHelperProvider, passportProcessGlobalComponentImpl.setCurrentAccountUseCaseProvider, passportProcessGlobalComponentImpl.currentAccountManagerProvider);
        }

        @Override
        public DependencyProvider getSessionProvider() {
            return setCurrentAccountModelProvider;
        }
    }

    /**
     * A per-request component for logout that binds the uid, view model and behaviour supplied
     * when it is created.
     */
    public static final class LogoutComponentImpl implements LogoutComponent {

        private DependencyProvider uidProvider;

        private DependencyProvider viewModelProvider;

        private DependencyProvider behaviourProvider;

        private DependencyProvider logoutModelProvider;

        private LogoutComponentImpl(PassportProcessGlobalComponentImpl passportProcessGlobalComponentImpl, Uid dumpUid,
                LogoutChallengeViewModel dumpViewModel, LogoutBehaviour dumpBehaviour) {
            this.passportProcessGlobalComponentImpl = passportProcessGlobalComponentImpl;
            initialize(dumpUid, dumpViewModel, dumpBehaviour);
        }

        private final LogoutComponentImpl logoutComponentImpl = this;

        private final PassportProcessGlobalComponentImpl passportProcessGlobalComponentImpl;

        private void initialize(Uid dumpUid, LogoutChallengeViewModel dumpViewModel,
                LogoutBehaviour dumpBehaviour) {
            this.uidProvider = InstanceProvider.of(dumpUid);
            this.viewModelProvider = InstanceProvider.of(dumpViewModel);
            this.behaviourProvider = InstanceProvider.of(dumpBehaviour);
            // The instance providers must be assigned before this line; the trailing 2 selects the
            // binding PrimaryServiceFactory builds.
            this.logoutModelProvider = new PrimaryServiceFactory(uidProvider, viewModelProvider, passportProcessGlobalComponentImpl.challengeHelperProvider, passportProcessGlobalComponentImpl.logoutUseCaseProvider, behaviourProvider, passportProcessGlobalComponentImpl.findMasterAccountUseCaseProvider, passportProcessGlobalComponentImpl.deleteAccountUseCaseProvider, 2);
        }

        @Override
        public DependencyProvider getSessionProvider() {
            return logoutModelProvider;
        }
    }
}
