package com.yandex.passport.internal.di.component;

import android.content.Context;

import com.yandex.passport.internal.analytics.AutoLoginUseCaseFactory;
import com.yandex.passport.internal.di.module.AppModule;
import com.yandex.passport.internal.di.module.DatabaseModule;
import com.yandex.passport.internal.di.module.NetworkModule;
import com.yandex.passport.internal.di.module.ServiceModule;
import com.yandex.passport.internal.network.backend.requests.ProviderSwitchFactory;
import com.yandex.passport.internal.network.backend.requests.RequestFactory2;
import com.yandex.passport.internal.properties.PassportProperties2;

import io.appmetrica.analytics.IReporterYandex;

/**
 * Holds the generated component whose fields are wired once, in a fixed order, by the initialize
 * steps.
 */
public final class DaggerPassportProcessGlobalComponent {

    /**
     * Every provider field is assigned once during initialization and then only read. A factory
     * built in one step keeps the field's reference as it was at that moment, so the order of the
     * assignments is part of the wiring.
     */
    public static final class PassportProcessGlobalComponentImpl implements PassportProcessGlobalComponent {
        private gc.a_2 accountSynchronizerProvider;
        private gc.a_2 accountUpgradeReporterProvider;
        private gc.a_2 accountsSaverProvider;
        private gc.a_2 authByCookieUseCaseProvider;
        private gc.a_2 authQrUseCaseProvider;
        private gc.a_2 authorizationReporterProvider;
        private gc.a_2 authorizeByCodeUseCaseProvider;
        private gc.a_2 authorizeByMasterTokenUseCaseProvider;
        private gc.a_2 authorizeByXTokenRequestProvider;
        private gc.a_2 autoLoginReporterProvider;
        private gc.a_2 autoLoginUseCaseProvider;
        private gc.a_2 backendReporterProvider;
        private gc.a_2 badgesReporterProvider;
        private gc.a_2 badgesStorageProvider;
        private gc.a_2 bindApplicationDetailsProvider;
        private gc.a_2 bindUiLanguageProvider;
        private gc.a_2 checkLocationIdUseCaseProvider;
        private gc.a_2 clientTokenDroppingInteractorProvider;
        private gc.a_2 commonBackendQueryProvider;
        private gc.a_2 completeStatusRequestProvider;
        private gc.a_2 configStorageProvider;
        private gc.a_2 contextUtilsProvider;
        private gc.a_2 credentialManagerReporterProvider;
        private gc.a_2 currentAccountManagerProvider;
        private gc.a_2 debugOnlyGetSmsVerificationHashPerformerProvider;
        private gc.a_2 deviceAuthorizationCommitRequestProvider;
        private gc.a_2 deviceAuthorizationHelperProvider;
        private gc.a_2 deviceAuthorizationSubmitRequestProvider;
        private gc.a_2 diaryReporterProvider;
        private gc.a_2 diaryUploadDaoWrapperProvider;
        private gc.a_2 diaryUploadUseCaseProvider;
        private gc.a_2 disableAutoLoginUseCaseProvider;
        private gc.a_2 domikStatefulReporterProvider;
        private gc.a_2 eventReporterProvider;
        private gc.a_2 experimentsOverridesProvider;
        private gc.a_2 fetchAndSaveMasterAccountUseCaseProvider;
        private gc.a_2 fetchMasterAccountUseCaseProvider;
        private gc.a_2 findMasterAccountUseCaseProvider;
        private gc.a_2 flagRepositoryProvider;
        private gc.a_2 getAllowedBadgesUseCaseProvider;
        private gc.a_2 getAuthorizationUrlUseCaseProvider;
        private gc.a_2 getBadgesForAccountUseCaseProvider;
        private gc.a_2 getChallengeRequestProvider;
        private gc.a_2 getChallengeUseCaseProvider;
        private gc.a_2 getChildCodeByUidParentRequestProvider;
        private gc.a_2 getClientOrMasterTokenByMasterTokenRequestProvider;
        private gc.a_2 getClientTokenUseCaseProvider;
        private gc.a_2 getCodeByCookieRequestProvider;
        private gc.a_2 getCodeByMasterTokenRequestProvider;
        private gc.a_2 getCookieByTokenRequestProvider;
        private gc.a_2 getCustomEulaStringsCommandPerformerProvider;
        private gc.a_2 getDeviceCodeRequestProvider;
        private gc.a_2 getMasterTokenByCodeRequestProvider;
        private gc.a_2 getMasterTokenByDeviceCodeRequestProvider;
        private gc.a_2 getMasterTokenByTrackIdRequestProvider;
        private gc.a_2 getMasterTokenForwardByTrackRequestProvider;
        private gc.a_2 getOtpCommandPerformerProvider;
        private gc.a_2 getPhoneRegionCodeCommandPerformerProvider;
        private gc.a_2 getQrLinkRequestProvider;
        private gc.a_2 getSmsCommandPerformerProvider;
        private gc.a_2 getTrackFromMagicRequestProvider;
        private gc.a_2 getTrackPayloadRequestProvider;
        private gc.a_2 getUpgradeStatusUseCaseProvider;
        private gc.a_2 getXTokenClientIdCommandPerformerProvider;
        private gc.a_2 linkAuthReporterProvider;
        private gc.a_2 localeHelperProvider;
        private gc.a_2 logoutUseCaseProvider;
        private gc.a_2 masterCredentialsProvider;
        private gc.a_2 personProfileHelperProvider;
        private gc.a_2 preferenceStorageProvider;
        private gc.a_2 primarySlothPerformBinderProvider;
        private gc.a_2 provideAccountsRetrieverProvider;
        private gc.a_2 provideAccountsUpdaterProvider;
        private gc.a_2 provideAnalyticsHelperProvider;
        private gc.a_2 provideAnalyticsTrackerWrapperProvider;
        private gc.a_2 provideAuthCookieDaoProvider;
        private gc.a_2 provideAuthCookieDaoWrapperProvider;
        private gc.a_2 provideBackendClientChooserProvider;
        private gc.a_2 provideBaseUrlDispatcherProvider;

        // Wires the account, backend request, badge, sloth and performer providers; most are wrapped
        // so that a single instance is shared.
        private void initialize3(AppModule appModuleParam, DatabaseModule databaseModuleParam,
                NetworkModule networkModuleParam, ServiceModule serviceModuleParam,
                Context applicationParam,
                IReporterYandex reporterYandexParam,
                PassportProperties2 setPropertiesParam) {
            // This reads fields that this method never assigns, such as the dispatchers, the
            // accounts retriever and the complete status request. They must already hold their
            // providers when initialize3 runs. Java copies the current reference into the
            // factory's constructor, so a field still null at this point stays null inside the
            // factory, even if it is set later.
            com.yandex.passport.internal.core.accounts.AccountsProviderFactory upgradeStatusFactory = new com.yandex.passport.internal.core.accounts.AccountsProviderFactory(provideCoroutineDispatchersProvider,
                    provideAccountsRetrieverProvider, completeStatusRequestProvider, contextUtilsProvider,
                    upgradeStatusStashUpdaterProvider, accountUpgradeReporterProvider, 10);
            // The upgrade status use case is built from the local factory above. It is not stored
            // under any name of its own, so it is reachable only through
            // getUpgradeStatusUseCaseProvider.
            getUpgradeStatusUseCaseProvider = mb.c_2.b(new com.yandex.passport.internal.ui.sloth.SlothDependencyFactory(upgradeStatusFactory, 4));
            com.yandex.passport.internal.common.CommonProviderFactory codeByMasterTokenRequestFactory = new com.yandex.passport.internal.common.CommonProviderFactory(requestCreatorProvider,
                    commonBackendQueryProvider, 19);
            // The same request factory object is kept in requestFactoryProvider15 and also passed
            // into the request provider on the next line. Both references point to one instance.
            requestFactoryProvider15 = codeByMasterTokenRequestFactory;
            com.yandex.passport.internal.di.module.RequestProviderFactory codeByMasterTokenRequest = new com.yandex.passport.internal.di.module.RequestProviderFactory(provideCoroutineDispatchersProvider,
                    provideRetryingOkHttpUseCaseProvider, backendReporterProvider, codeByMasterTokenRequestFactory, 3);
            getCodeByMasterTokenRequestProvider = mb.c_2.b(new com.yandex.passport.internal.ui.sloth.SlothDependencyFactory(codeByMasterTokenRequest, 4));
            com.yandex.passport.internal.common.CommonProviderFactory challengeRequestFactory = new com.yandex.passport.internal.common.CommonProviderFactory(requestCreatorProvider,
                    commonBackendQueryProvider, 16);
            requestFactoryProvider16 = challengeRequestFactory;
            // This is stored without the mb.c_2.b wrapping used for most fields here. It must be
            // assigned before challengeUseCaseFactory below reads it; moving this line after that
            // construction would hand the factory a null reference.
            this.getChallengeRequestProvider = new com.yandex.passport.internal.di.module.RequestProviderFactory(provideCoroutineDispatchersProvider,
                    provideRetryingOkHttpUseCaseProvider, backendReporterProvider, challengeRequestFactory, 2);
            com.yandex.passport.internal.usecase.UseCaseFactoryFactoryFactory findMasterAccountFactory = new com.yandex.passport.internal.usecase.UseCaseFactoryFactoryFactory(provideCoroutineDispatchersProvider,
                    provideAccountsRetrieverProvider, 4);
            // findMasterAccountUseCaseProvider must be set here, before the challenge use case
            // factory below takes it as an argument.
            this.findMasterAccountUseCaseProvider = mb.c_2.b(new com.yandex.passport.internal.ui.sloth.SlothDependencyFactory(findMasterAccountFactory, 4));
            com.yandex.passport.internal.di.module.PassportDaoProviderFactory clientTokenDaoFactory = new com.yandex.passport.internal.di.module.PassportDaoProviderFactory(databaseModuleParam,
                    provideDatabaseHelperProvider, 1);
            // The DAO is kept in a local so the same wrapped reference goes both into
            // provideClientTokenDaoProvider and into the client token use case factory.
            // Re-wrapping clientTokenDaoFactory a second time would give a separate wrapper rather
            // than this one.
            mb.g_2 clientTokenDao = mb.c_2.b(new com.yandex.passport.internal.ui.sloth.SlothDependencyFactory(clientTokenDaoFactory, 4));
            provideClientTokenDaoProvider = clientTokenDao;
            com.yandex.passport.internal.di.module.GetClientTokenUseCaseFactory clientTokenUseCaseFactory = new com.yandex.passport.internal.di.module.GetClientTokenUseCaseFactory(provideCoroutineDispatchersProvider,
                    setPropertiesProvider, clientTokenDao, provideLegacyDatabaseHelperProvider, provideAccountsUpdaterProvider,
                    provideEventReporterProvider, getClientOrMasterTokenByMasterTokenRequestProvider,
                    provideDatabaseHelperProvider, pushSubscriptionSchedulerProvider, tokenActionReporterProvider);
            // The local clientTokenUseCase is the exact object stored in
            // getClientTokenUseCaseProvider. The challenge use case receives it directly, and the
            // auto-login factory later reads the field, so both see the same wrapper.
            mb.g_2 clientTokenUseCase = mb.c_2.b(new com.yandex.passport.internal.ui.sloth.SlothDependencyFactory(clientTokenUseCaseFactory, 4));
            this.getClientTokenUseCaseProvider = clientTokenUseCase;
            com.yandex.passport.internal.sso.announcing.AnnouncingProviderFactory challengeUseCaseFactory = new com.yandex.passport.internal.sso.announcing.AnnouncingProviderFactory(provideCoroutineDispatchersProvider,
                    getChallengeRequestProvider, provideBaseUrlDispatcherProvider, findMasterAccountUseCaseProvider,
                    clientTokenUseCase, bindApplicationDetailsProvider, 4);
            getChallengeUseCaseProvider = mb.c_2.b(new com.yandex.passport.internal.ui.sloth.SlothDependencyFactory(challengeUseCaseFactory, 4));
            com.yandex.passport.internal.usecase.UseCaseFactoryFactoryFactory disableAutoLoginFactory = new com.yandex.passport.internal.usecase.UseCaseFactoryFactoryFactory(provideCoroutineDispatchersProvider,
                    preferenceStorageProvider, 3);
            // The wrapped disable-auto-login use case is passed by local into logoutFactory. The
            // field and the logout dependency therefore share one reference.
            mb.g_2 disableAutoLoginUseCase = mb.c_2.b(new com.yandex.passport.internal.ui.sloth.SlothDependencyFactory(disableAutoLoginFactory, 4));
            disableAutoLoginUseCaseProvider = disableAutoLoginUseCase;
            com.yandex.passport.internal.push.PushProviderFactory logoutFactory = new com.yandex.passport.internal.push.PushProviderFactory(provideCoroutineDispatchersProvider,
                    provideAccountsRetrieverProvider, clientTokenDroppingInteractorProvider,
                    currentAccountManagerProvider, pushSubscriberProvider, pushSubscriptionSchedulerProvider,
                    provideEventReporterProvider, disableAutoLoginUseCase, 3);
            logoutUseCaseProvider = mb.c_2.b(new com.yandex.passport.internal.ui.sloth.SlothDependencyFactory(logoutFactory, 4));
            ProviderSwitchFactory setCurrentAccountFactory = new ProviderSwitchFactory(provideCoroutineDispatchersProvider, provideAccountsRetrieverProvider,
                    currentAccountManagerProvider, provideEventReporterProvider, 14);
            setCurrentAccountUseCaseProvider = mb.c_2.b(new com.yandex.passport.internal.ui.sloth.SlothDependencyFactory(setCurrentAccountFactory, 4));
            // requestFactoryProvider17 has to exist before sendAuthToTrackRequestFactory reads it
            // a few lines below. The same holds for usingMasterTokenRequestUseCaseProvider3.
            this.requestFactoryProvider17 = new RequestFactory2(requestCreatorProvider, commonBackendQueryProvider, 1);
            com.yandex.passport.internal.usecase.UseCaseFactoryFactoryFactory usingMasterTokenFactory = new com.yandex.passport.internal.usecase.UseCaseFactoryFactoryFactory(provideCoroutineDispatchersProvider,
                    provideMasterTokenTombstoneManagerProvider, 9);
            this.usingMasterTokenRequestUseCaseProvider3 = mb.c_2.b(new com.yandex.passport.internal.ui.sloth.SlothDependencyFactory(usingMasterTokenFactory,
                    4));
            com.yandex.passport.internal.config.ConfigProviderFactory sendAuthToTrackRequestFactory = new com.yandex.passport.internal.config.ConfigProviderFactory(provideCoroutineDispatchersProvider,
                    provideRetryingOkHttpUseCaseProvider, backendReporterProvider, requestFactoryProvider17,
                    usingMasterTokenRequestUseCaseProvider3, 7);
            this.sendAuthToTrackRequestProvider = mb.c_2.b(new com.yandex.passport.internal.ui.sloth.SlothDependencyFactory(sendAuthToTrackRequestFactory, 4));
            // resultTransformerProvider3 and requestFactoryProvider18 are plain, unwrapped
            // factories. Both must be assigned before deviceCodeRequestFactory reads them.
            this.resultTransformerProvider3 = new com.yandex.passport.internal.analytics.AnalyticsFactory(provideAnalyticsTrackerWrapperProvider,
                    16);
            this.requestFactoryProvider18 = new com.yandex.passport.internal.account.AccountServiceFactory(requestCreatorProvider,
                    commonBackendQueryProvider, masterCredentialsProvider, 10);
            com.yandex.passport.internal.config.ConfigProviderFactory deviceCodeRequestFactory = new com.yandex.passport.internal.config.ConfigProviderFactory(provideCoroutineDispatchersProvider,
                    provideRetryingOkHttpUseCaseProvider, backendReporterProvider, resultTransformerProvider3,
                    requestFactoryProvider18, 5);
            this.getDeviceCodeRequestProvider = mb.c_2.b(new com.yandex.passport.internal.ui.sloth.SlothDependencyFactory(deviceCodeRequestFactory, 4));
            RequestFactory2 sendAuthToTrackReporterFactory = new RequestFactory2(eventReporterProvider, reportingFeatureProvider, 26);
            this.sendAuthToTrackReporterProvider = mb.c_2.b(new com.yandex.passport.internal.ui.sloth.SlothDependencyFactory(sendAuthToTrackReporterFactory, 4));
            // The device authorization helper depends on sendAuthToTrackRequestProvider,
            // getDeviceCodeRequestProvider and sendAuthToTrackReporterProvider. All three are
            // assigned just above, so this construction must stay after them.
            com.yandex.passport.internal.config.ConfigProviderFactory deviceAuthorizationHelperFactory = new com.yandex.passport.internal.config.ConfigProviderFactory(provideBackendClientChooserProvider,
                    provideAccountsRetrieverProvider, sendAuthToTrackRequestProvider, getDeviceCodeRequestProvider,
                    sendAuthToTrackReporterProvider, 3);
            deviceAuthorizationHelperProvider = mb.c_2.b(new com.yandex.passport.internal.ui.sloth.SlothDependencyFactory(deviceAuthorizationHelperFactory, 4));
            this.requestFactoryProvider19 = new com.yandex.passport.internal.account.AccountServiceFactory(requestCreatorProvider,
                    commonBackendQueryProvider, masterCredentialsProvider, 9);
            com.yandex.passport.internal.badges.BadgesProviderFactory codeByCookieRequestFactory = new com.yandex.passport.internal.badges.BadgesProviderFactory(provideCoroutineDispatchersProvider,
                    provideRetryingOkHttpUseCaseProvider, backendReporterProvider, requestFactoryProvider19, 16);
            getCodeByCookieRequestProvider = mb.c_2.b(new com.yandex.passport.internal.ui.sloth.SlothDependencyFactory(codeByCookieRequestFactory, 4));
            this.requestFactoryProvider20 = new com.yandex.passport.internal.account.AccountServiceFactory(requestCreatorProvider,
                    commonBackendQueryProvider, masterCredentialsProvider, 12);
            ProviderSwitchFactory masterTokenByDeviceCodeRequestFactory = new ProviderSwitchFactory(provideCoroutineDispatchersProvider, provideRetryingOkHttpUseCaseProvider,
                    backendReporterProvider, requestFactoryProvider20, 2);
            getMasterTokenByDeviceCodeRequestProvider = mb.c_2.b(new com.yandex.passport.internal.ui.sloth.SlothDependencyFactory(masterTokenByDeviceCodeRequestFactory, 4));
            this.requestFactoryProvider21 = new RequestFactory2(requestCreatorProvider, commonBackendQueryProvider, 7);
            ProviderSwitchFactory masterTokenByCodeRequestFactory = new ProviderSwitchFactory(provideCoroutineDispatchersProvider, provideRetryingOkHttpUseCaseProvider,
                    backendReporterProvider, requestFactoryProvider21, 1);
            this.getMasterTokenByCodeRequestProvider = mb.c_2.b(new com.yandex.passport.internal.ui.sloth.SlothDependencyFactory(masterTokenByCodeRequestFactory, 4));
            // authorizeByCodeFactory reads getMasterTokenByCodeRequestProvider, which is assigned
            // on the line above it. checkLocationIdUseCaseProvider and
            // fetchAndSaveMasterAccountUseCaseProvider are read here but not assigned in this
            // method.
            com.yandex.passport.internal.config.ConfigProviderFactory authorizeByCodeFactory = new com.yandex.passport.internal.config.ConfigProviderFactory(provideCoroutineDispatchersProvider,
                    checkLocationIdUseCaseProvider, fetchAndSaveMasterAccountUseCaseProvider,
                    getMasterTokenByCodeRequestProvider, masterCredentialsProvider, 21);
            authorizeByCodeUseCaseProvider = mb.c_2.b(new com.yandex.passport.internal.ui.sloth.SlothDependencyFactory(authorizeByCodeFactory, 4));
            this.requestFactoryProvider22 = new RequestFactory2(requestCreatorProvider, commonBackendQueryProvider, 5);
            // updateAvatarRequestProvider is kept unwrapped. It must precede updateAvatarFactory,
            // which takes it as an argument.
            this.updateAvatarRequestProvider = new com.yandex.passport.internal.badges.BadgesProviderFactory(provideCoroutineDispatchersProvider,
                    provideRetryingOkHttpUseCaseProvider, backendReporterProvider, requestFactoryProvider22, 29);
            com.yandex.passport.internal.config.ConfigProviderFactory updateAvatarFactory = new com.yandex.passport.internal.config.ConfigProviderFactory(setApplicationContextProvider,
                    provideCoroutineDispatchersProvider, updateAvatarRequestProvider,
                    provideAccountsRetrieverProvider, accountSynchronizerProvider, 19);
            updateAvatarUseCaseProvider = mb.c_2.b(new com.yandex.passport.internal.ui.sloth.SlothDependencyFactory(updateAvatarFactory, 4));
            com.yandex.passport.internal.di.module.PassportDaoProviderFactory diaryUploadDaoFactory = new com.yandex.passport.internal.di.module.PassportDaoProviderFactory(databaseModuleParam,
                    providePassportDatabaseProvider, 2);
            // As with the client token DAO, the wrapped DAO is passed by local into
            // diaryUploadDaoWrapperFactory so the wrapper and the field share one instance.
            mb.g_2 diaryUploadDao = mb.c_2.b(new com.yandex.passport.internal.ui.sloth.SlothDependencyFactory(diaryUploadDaoFactory, 4));
            provideDiaryUploadDaoProvider = diaryUploadDao;
            com.yandex.passport.internal.InternalProviderFactory diaryUploadDaoWrapperFactory = new com.yandex.passport.internal.InternalProviderFactory(diaryUploadDao,
                    provideCoroutineDispatchersProvider, 2);
            this.diaryUploadDaoWrapperProvider = mb.c_2.b(new com.yandex.passport.internal.ui.sloth.SlothDependencyFactory(diaryUploadDaoWrapperFactory, 4));
            // diaryUploadFactory needs diaryUploadDaoWrapperProvider from the line above. It also
            // needs flagRepositoryProvider, provideClockProvider and diaryReporterProvider, which
            // are not assigned in this method.
            com.yandex.passport.internal.config.ConfigProviderFactory diaryUploadFactory = new com.yandex.passport.internal.config.ConfigProviderFactory(provideCoroutineDispatchersProvider,
                    flagRepositoryProvider, diaryUploadDaoWrapperProvider, provideClockProvider, diaryReporterProvider,
                    10);
            diaryUploadUseCaseProvider = mb.c_2.b(new com.yandex.passport.internal.ui.sloth.SlothDependencyFactory(diaryUploadFactory, 4));
            this.requestFactoryProvider23 = new com.yandex.passport.internal.common.CommonProviderFactory(requestCreatorProvider,
                    commonBackendQueryProvider, 12);
            com.yandex.passport.internal.badges.BadgesProviderFactory submitRequestFactory = new com.yandex.passport.internal.badges.BadgesProviderFactory(provideCoroutineDispatchersProvider,
                    provideRetryingOkHttpUseCaseProvider, backendReporterProvider, requestFactoryProvider23, 11);
            deviceAuthorizationSubmitRequestProvider = mb.c_2.b(new com.yandex.passport.internal.ui.sloth.SlothDependencyFactory(submitRequestFactory, 4));
            this.requestFactoryProvider24 = new com.yandex.passport.internal.common.CommonProviderFactory(requestCreatorProvider,
                    commonBackendQueryProvider, 11);
            com.yandex.passport.internal.badges.BadgesProviderFactory commitRequestFactory = new com.yandex.passport.internal.badges.BadgesProviderFactory(provideCoroutineDispatchersProvider,
                    provideRetryingOkHttpUseCaseProvider, backendReporterProvider, requestFactoryProvider24, 10);
            deviceAuthorizationCommitRequestProvider = mb.c_2.b(new com.yandex.passport.internal.ui.sloth.SlothDependencyFactory(commitRequestFactory, 4));
            com.yandex.passport.internal.upgrader.UpgraderProviderFactory authorizeByMasterTokenFactory = new com.yandex.passport.internal.upgrader.UpgraderProviderFactory(provideCoroutineDispatchersProvider,
                    fetchMasterAccountUseCaseProvider, accountsSaverProvider, 1);
            authorizeByMasterTokenUseCaseProvider = mb.c_2.b(new com.yandex.passport.internal.ui.sloth.SlothDependencyFactory(authorizeByMasterTokenFactory, 4));
            this.requestFactoryProvider25 = new com.yandex.passport.internal.common.CommonProviderFactory(requestCreatorProvider,
                    commonBackendQueryProvider, 17);
            com.yandex.passport.internal.badges.BadgesProviderFactory childCodeRequestFactory = new com.yandex.passport.internal.badges.BadgesProviderFactory(provideCoroutineDispatchersProvider,
                    provideRetryingOkHttpUseCaseProvider, backendReporterProvider, requestFactoryProvider25, 14);
            getChildCodeByUidParentRequestProvider = mb.c_2.b(new com.yandex.passport.internal.ui.sloth.SlothDependencyFactory(childCodeRequestFactory, 4));
            RequestFactory2 autoLoginReporterFactory = new RequestFactory2(eventReporterProvider, reportingFeatureProvider, 15);
            this.autoLoginReporterProvider = mb.c_2.b(new com.yandex.passport.internal.ui.sloth.SlothDependencyFactory(autoLoginReporterFactory, 4));
            com.yandex.passport.internal.analytics.AnalyticsFactory badgesReporterFactory = new com.yandex.passport.internal.analytics.AnalyticsFactory(eventReporterProvider,
                    22);
            this.badgesReporterProvider = mb.c_2.b(new com.yandex.passport.internal.ui.sloth.SlothDependencyFactory(badgesReporterFactory, 4));
            // badgesStorageProvider, getAllowedBadgesUseCaseProvider and
            // getBadgesForAccountUseCaseProvider are stored unwrapped. They are chained in this
            // order because each later one reads the earlier field.
            this.badgesStorageProvider = new com.yandex.passport.internal.badges.BadgesProviderFactory(setApplicationContextProvider,
                    provideCoroutineDispatchersProvider, provideTimeProvider, badgesReporterProvider, 0);
            this.getAllowedBadgesUseCaseProvider = new com.yandex.passport.internal.account.AccountServiceFactory(provideCoroutineDispatchersProvider,
                    setApplicationContextProvider, badgesStorageProvider, 1);
            this.getBadgesForAccountUseCaseProvider = new com.yandex.passport.internal.analytics.AnalyticsFactory(provideCoroutineDispatchersProvider,
                    6);
            // The auto-login factory reads eight providers. autoLoginReporterProvider and the two
            // badge providers are assigned just above, and getClientTokenUseCaseProvider earlier
            // in this method, so this must come after all of them.
            AutoLoginUseCaseFactory autoLoginFactory = new AutoLoginUseCaseFactory(provideCoroutineDispatchersProvider, preferenceStorageProvider, setPropertiesProvider,
                    autoLoginReporterProvider, provideAccountsRetrieverProvider, getAllowedBadgesUseCaseProvider,
                    getBadgesForAccountUseCaseProvider, getClientTokenUseCaseProvider, 1);
            autoLoginUseCaseProvider = mb.c_2.b(new com.yandex.passport.internal.ui.sloth.SlothDependencyFactory(autoLoginFactory, 4));
            this.requestFactoryProvider26 = new com.yandex.passport.internal.common.CommonProviderFactory(requestCreatorProvider,
                    commonBackendQueryProvider, 25);
            com.yandex.passport.internal.badges.BadgesProviderFactory trackPayloadRequestFactory = new com.yandex.passport.internal.badges.BadgesProviderFactory(provideCoroutineDispatchersProvider,
                    provideRetryingOkHttpUseCaseProvider, backendReporterProvider, requestFactoryProvider26, 22);
            getTrackPayloadRequestProvider = mb.c_2.b(new com.yandex.passport.internal.ui.sloth.SlothDependencyFactory(trackPayloadRequestFactory, 4));
            this.requestFactoryProvider27 = new com.yandex.passport.internal.common.CommonProviderFactory(requestCreatorProvider,
                    commonBackendQueryProvider, 23);
            com.yandex.passport.internal.badges.BadgesProviderFactory qrLinkRequestFactory = new com.yandex.passport.internal.badges.BadgesProviderFactory(provideCoroutineDispatchersProvider,
                    provideRetryingOkHttpUseCaseProvider, backendReporterProvider, requestFactoryProvider27, 20);
            getQrLinkRequestProvider = mb.c_2.b(new com.yandex.passport.internal.ui.sloth.SlothDependencyFactory(qrLinkRequestFactory, 4));
            RequestFactory2 linkAuthReporterFactory = new RequestFactory2(eventReporterProvider, reportingFeatureProvider, 22);
            linkAuthReporterProvider = mb.c_2.b(new com.yandex.passport.internal.ui.sloth.SlothDependencyFactory(linkAuthReporterFactory, 4));
            this.requestFactoryProvider28 = new com.yandex.passport.internal.account.AccountServiceFactory(requestCreatorProvider,
                    commonBackendQueryProvider, masterCredentialsProvider, 14);
            ProviderSwitchFactory masterTokenByTrackIdRequestFactory = new ProviderSwitchFactory(provideCoroutineDispatchersProvider, provideRetryingOkHttpUseCaseProvider,
                    backendReporterProvider, requestFactoryProvider28, 3);
            getMasterTokenByTrackIdRequestProvider = mb.c_2.b(new com.yandex.passport.internal.ui.sloth.SlothDependencyFactory(masterTokenByTrackIdRequestFactory, 4));
            this.requestFactoryProvider29 = new com.yandex.passport.internal.common.CommonProviderFactory(requestCreatorProvider,
                    commonBackendQueryProvider, 24);
            com.yandex.passport.internal.badges.BadgesProviderFactory trackFromMagicRequestFactory = new com.yandex.passport.internal.badges.BadgesProviderFactory(provideCoroutineDispatchersProvider,
                    provideRetryingOkHttpUseCaseProvider, backendReporterProvider, requestFactoryProvider29, 21);
            getTrackFromMagicRequestProvider = mb.c_2.b(new com.yandex.passport.internal.ui.sloth.SlothDependencyFactory(trackFromMagicRequestFactory, 4));
            this.requestFactoryProvider30 = new com.yandex.passport.internal.common.CommonProviderFactory(requestCreatorProvider,
                    commonBackendQueryProvider, 21);
            com.yandex.passport.internal.badges.BadgesProviderFactory cookieByTokenRequestFactory = new com.yandex.passport.internal.badges.BadgesProviderFactory(provideCoroutineDispatchersProvider,
                    provideRetryingOkHttpUseCaseProvider, backendReporterProvider, requestFactoryProvider30, 18);
            getCookieByTokenRequestProvider = mb.c_2.b(new com.yandex.passport.internal.ui.sloth.SlothDependencyFactory(cookieByTokenRequestFactory, 4));
            com.yandex.passport.internal.di.module.PassportDaoProviderFactory authCookieDaoFactory = new com.yandex.passport.internal.di.module.PassportDaoProviderFactory(databaseModuleParam,
                    providePassportDatabaseProvider, 0);
            // The auth cookie DAO is passed by local into the module wrapper factory, so
            // provideAuthCookieDaoProvider and the wrapper's dependency are the same reference.
            mb.g_2 authCookieDao = mb.c_2.b(new com.yandex.passport.internal.ui.sloth.SlothDependencyFactory(authCookieDaoFactory, 4));
            provideAuthCookieDaoProvider = authCookieDao;
            com.yandex.passport.internal.di.module.ModuleProviderFactory authCookieDaoWrapperFactory = new com.yandex.passport.internal.di.module.ModuleProviderFactory(databaseModuleParam, authCookieDao,
                    provideCoroutineDispatchersProvider, 0);
            provideAuthCookieDaoWrapperProvider = mb.c_2.b(new com.yandex.passport.internal.ui.sloth.SlothDependencyFactory(authCookieDaoWrapperFactory, 4));
            this.requestFactoryProvider31 = new com.yandex.passport.internal.account.AccountServiceFactory(requestCreatorProvider,
                    commonBackendQueryProvider, masterCredentialsProvider, 15);
            ProviderSwitchFactory masterTokenForwardByTrackRequestFactory = new ProviderSwitchFactory(provideCoroutineDispatchersProvider, provideRetryingOkHttpUseCaseProvider,
                    backendReporterProvider, requestFactoryProvider31, 4);
            getMasterTokenForwardByTrackRequestProvider = mb.c_2.b(new com.yandex.passport.internal.ui.sloth.SlothDependencyFactory(masterTokenForwardByTrackRequestFactory,
                    4));
            // authByCookieUseCaseProvider is read here but not assigned in this method. It must
            // already be set, or the sloth auth delegate captures null.
            com.yandex.passport.internal.analytics.AnalyticsFactory slothAuthDelegateFactory = new com.yandex.passport.internal.analytics.AnalyticsFactory(authByCookieUseCaseProvider,
                    26);
            this.slothAuthDelegateImplProvider = mb.c_2.b(new com.yandex.passport.internal.ui.sloth.SlothDependencyFactory(slothAuthDelegateFactory, 4));
            // The authorization URL use case must be built before scopeUrlFactory,
            // userMenuUrlFactory and slothUrlProviderFactory. All three read
            // getAuthorizationUrlUseCaseProvider.
            com.yandex.passport.internal.core.accounts.PrimaryServiceFactoryFactory authorizationUrlFactory = new com.yandex.passport.internal.core.accounts.PrimaryServiceFactoryFactory(provideCoroutineDispatchersProvider,
                    provideAccountsRetrieverProvider, provideBaseUrlDispatcherProvider,
                    authorizeByXTokenRequestProvider, authorizationReporterProvider, configStorageProvider,
                    setPropertiesProvider, 5);
            this.getAuthorizationUrlUseCaseProvider = mb.c_2.b(new com.yandex.passport.internal.ui.sloth.SlothDependencyFactory(authorizationUrlFactory, 4));
            // urlRestorerProvider is unwrapped and shared by authQrFactory and showAuthCodeFactory
            // below, so it must be assigned first.
            this.urlRestorerProvider = new com.yandex.passport.internal.badges.BadgesProviderFactory(setApplicationContextProvider,
                    provideAnalyticsHelperProvider, localeHelperProvider, bindApplicationDetailsProvider, 6);
            ProviderSwitchFactory authQrFactory = new ProviderSwitchFactory(provideCoroutineDispatchersProvider, urlRestorerProvider,
                    personProfileHelperProvider, clientTokenDroppingInteractorProvider, 11);
            this.authQrUseCaseProvider = mb.c_2.b(new com.yandex.passport.internal.ui.sloth.SlothDependencyFactory(authQrFactory, 4));
            // Each retryingProvider field takes the wrapped use case provider assigned on the line
            // just before it. Swapping a pair would pass a null reference.
            this.retryingProvider = new com.yandex.passport.internal.usecase.UseCaseFactoryFactoryFactory(provideCoroutineDispatchersProvider,
                    authQrUseCaseProvider, 0);
            com.yandex.passport.internal.upgrader.UpgraderProviderFactory showAuthCodeFactory = new com.yandex.passport.internal.upgrader.UpgraderProviderFactory(provideCoroutineDispatchersProvider,
                    urlRestorerProvider, personProfileHelperProvider, 6);
            this.showAuthCodeUseCaseProvider = mb.c_2.b(new com.yandex.passport.internal.ui.sloth.SlothDependencyFactory(showAuthCodeFactory, 4));
            this.retryingProvider2 = new com.yandex.passport.internal.usecase.UseCaseFactoryFactoryFactory(provideCoroutineDispatchersProvider,
                    showAuthCodeUseCaseProvider, 7);
            com.yandex.passport.internal.config.ConfigProviderFactory scopeUrlFactory = new com.yandex.passport.internal.config.ConfigProviderFactory(provideCoroutineDispatchersProvider,
                    getAuthorizationUrlUseCaseProvider, bindUiLanguageProvider, provideBaseUrlDispatcherProvider,
                    clientTokenDroppingInteractorProvider, 17);
            this.scopeUrlUseCaseProvider = mb.c_2.b(new com.yandex.passport.internal.ui.sloth.SlothDependencyFactory(scopeUrlFactory, 4));
            ProviderSwitchFactory userMenuUrlFactory = new ProviderSwitchFactory(provideCoroutineDispatchersProvider, currentAccountManagerProvider,
                    getAuthorizationUrlUseCaseProvider, bindUiLanguageProvider, 16);
            this.userMenuUrlUseCaseProvider = mb.c_2.b(new com.yandex.passport.internal.ui.sloth.SlothDependencyFactory(userMenuUrlFactory, 4));
            this.retryingProvider3 = new com.yandex.passport.internal.usecase.UseCaseFactoryFactoryFactory(provideCoroutineDispatchersProvider,
                    userMenuUrlUseCaseProvider, 8);
            // slothUrlProviderFactory combines the authorization URL provider, the three retrying
            // providers and the scope URL provider. It must follow every one of their assignments
            // above.
            com.yandex.passport.internal.config.ConfigProviderFactory slothUrlProviderFactory = new com.yandex.passport.internal.config.ConfigProviderFactory(getAuthorizationUrlUseCaseProvider,
                    retryingProvider, retryingProvider2, scopeUrlUseCaseProvider, retryingProvider3, 11);
            this.slothUrlProviderImplProvider = mb.c_2.b(new com.yandex.passport.internal.ui.sloth.SlothDependencyFactory(slothUrlProviderFactory, 4));
            com.yandex.passport.internal.analytics.AnalyticsFactory slothBaseUrlProviderFactory = new com.yandex.passport.internal.analytics.AnalyticsFactory(provideBaseUrlDispatcherProvider,
                    27);
            this.slothBaseUrlProviderImplProvider = mb.c_2.b(new com.yandex.passport.internal.ui.sloth.SlothDependencyFactory(slothBaseUrlProviderFactory, 4));
            // slothEulaSupportProvider is stored unwrapped. It feeds both slothDependenciesFactory
            // and the custom EULA strings performer further down.
            this.slothEulaSupportProvider = new com.yandex.passport.internal.report.reporters.ReporterFactory(setApplicationContextProvider,
                    setPropertiesProvider, 4);
            com.yandex.passport.internal.report.reporters.ReporterFactory slothReportDelegateFactory = new com.yandex.passport.internal.report.reporters.ReporterFactory(provideReporterProvider,
                    reportingFeatureProvider, 6);
            this.slothReportDelegateImplProvider = mb.c_2.b(new com.yandex.passport.internal.ui.sloth.SlothDependencyFactory(slothReportDelegateFactory, 4));
            com.yandex.passport.internal.account.AccountServiceFactory slothWebParamsProviderFactory = new com.yandex.passport.internal.account.AccountServiceFactory(provideAnalyticsHelperProvider,
                    bindApplicationDetailsProvider, setPropertiesProvider, 19);
            this.slothWebParamsProviderImplProvider = mb.c_2.b(new com.yandex.passport.internal.ui.sloth.SlothDependencyFactory(slothWebParamsProviderFactory, 4));
            com.yandex.passport.internal.report.reporters.ReporterFactory slothExternalUrlCheckerFactory = new com.yandex.passport.internal.report.reporters.ReporterFactory(setPropertiesProvider,
                    configStorageProvider, 5);
            this.slothExternalUrlCheckerImplProvider = mb.c_2.b(new com.yandex.passport.internal.ui.sloth.SlothDependencyFactory(slothExternalUrlCheckerFactory, 4));
            // slothDependenciesFactory gathers the sloth delegate, URL, base URL, EULA, report,
            // web params and external URL checker providers built above. It must remain after all
            // of them.
            com.yandex.passport.internal.sloth.SlothDependencies2Factory slothDependenciesFactory = new com.yandex.passport.internal.sloth.SlothDependencies2Factory(setApplicationContextProvider,
                    provideCoroutineDispatchersProvider, slothAuthDelegateImplProvider, slothUrlProviderImplProvider,
                    slothBaseUrlProviderImplProvider, slothEulaSupportProvider, flagRepositoryProvider,
                    slothReportDelegateImplProvider, bindUiLanguageProvider, slothWebParamsProviderImplProvider,
                    slothExternalUrlCheckerImplProvider, 0);
            slothDependenciesFactoryProvider = mb.c_2.b(new com.yandex.passport.internal.ui.sloth.SlothDependencyFactory(slothDependenciesFactory, 4));
            this.getCustomEulaStringsCommandPerformerProvider = new com.yandex.passport.internal.analytics.AnalyticsFactory(slothEulaSupportProvider,
                    29);
            com.yandex.passport.internal.di.module.MiscModuleProviderFactoryFactory twoFactorOtpFactory = new com.yandex.passport.internal.di.module.MiscModuleProviderFactoryFactory(serviceModuleParam,
                    setPropertiesProvider, 7);
            // The OTP provider is passed by local so that provideTwoFactorOtpProvider and
            // getOtpCommandPerformerProvider refer to one wrapped instance.
            mb.g_2 twoFactorOtp = mb.c_2.b(new com.yandex.passport.internal.ui.sloth.SlothDependencyFactory(twoFactorOtpFactory, 4));
            provideTwoFactorOtpProvider = twoFactorOtp;
            this.getOtpCommandPerformerProvider = new com.yandex.passport.common.coroutine.CoroutineFactory(twoFactorOtp, 8);
            this.getPhoneRegionCodeCommandPerformerProvider = new com.yandex.passport.internal.sloth.performers.IndexedProviderFactory(setApplicationContextProvider,
                    0);
            this.getSmsCommandPerformerProvider = new ProviderSwitchFactory(setApplicationContextProvider, smsRetrieverHelperProvider,
                    domikStatefulReporterProvider, provideCoroutineScopesProvider, 5);
            this.debugOnlyGetSmsVerificationHashPerformerProvider = new com.yandex.passport.internal.analytics.AnalyticsFactory(setApplicationContextProvider,
                    28);
            this.getXTokenClientIdCommandPerformerProvider = new com.yandex.passport.internal.sloth.performers.IndexedProviderFactory(setPropertiesProvider,
                    1);
            RequestFactory2 credentialManagerReporterFactory = new RequestFactory2(eventReporterProvider, reportingFeatureProvider, 19);
            // credentialManagerReporter is passed by local into the smart lock factory. The
            // resulting smartLockInterface is then read both by local, for the request-credentials
            // performer, and through provideSmartLockInterfaceProvider, for the save-credentials
            // performer. Both point to the same object.
            mb.g_2 credentialManagerReporter = mb.c_2.b(new com.yandex.passport.internal.ui.sloth.SlothDependencyFactory(credentialManagerReporterFactory, 4));
            credentialManagerReporterProvider = credentialManagerReporter;
            com.yandex.passport.internal.di.module.ModuleProviderFactory smartLockInterfaceFactory = new com.yandex.passport.internal.di.module.ModuleProviderFactory(networkModuleParam, credentialManagerReporter,
                    setApplicationContextProvider, 1);
            mb.g_2 smartLockInterface = mb.c_2.b(new com.yandex.passport.internal.ui.sloth.SlothDependencyFactory(smartLockInterfaceFactory, 4));
            this.provideSmartLockInterfaceProvider = smartLockInterface;
            this.requestLoginCredentialsCommandPerformerProvider = new com.yandex.passport.common.coroutine.CoroutineFactory(smartLockInterface, 9);
            this.requestMagicLinkParamsCommandPerformerProvider = new com.yandex.passport.internal.report.reporters.ReporterFactory(setPropertiesProvider,
                    provideAnalyticsHelperProvider, 7);
            // savedExperimentsProvider must be assigned before
            // requestSavedExperimentsCommandPerformerProvider reads it.
            // experimentsOverridesProvider and flagRepositoryProvider are not assigned in this
            // method.
            this.savedExperimentsProvider = new com.yandex.passport.internal.common.CommonProviderFactory(experimentsOverridesProvider,
                    flagRepositoryProvider, 4);
            this.requestSavedExperimentsCommandPerformerProvider = new com.yandex.passport.internal.sloth.performers.IndexedProviderFactory(savedExperimentsProvider,
                    2);
            this.saveLoginCredentialsCommandPerformerProvider = new com.yandex.passport.internal.sloth.performers.IndexedProviderFactory(provideSmartLockInterfaceProvider,
                    3);
            com.yandex.passport.internal.di.module.WebAuthNClientProviderFactory webAuthNClientFactory = new com.yandex.passport.internal.di.module.WebAuthNClientProviderFactory(networkModuleParam,
                    setApplicationContextProvider, 2);
            this.provideWebAuthNClientProvider = mb.c_2.b(new com.yandex.passport.internal.ui.sloth.SlothDependencyFactory(webAuthNClientFactory, 4));
            // The WebAuthN auth performer receives the reporter by local. The register and
            // availability performers read webAuthNReporterProvider instead. All three get the
            // same wrapped reporter, because the field is assigned from that local.
            com.yandex.passport.internal.analytics.AnalyticsFactory webAuthNReporterFactory = new com.yandex.passport.internal.analytics.AnalyticsFactory(eventReporterProvider,
                    25);
            mb.g_2 webAuthNReporter = mb.c_2.b(new com.yandex.passport.internal.ui.sloth.SlothDependencyFactory(webAuthNReporterFactory, 4));
            this.webAuthNReporterProvider = webAuthNReporter;
            this.webAuthNAuthPerformerProvider = new com.yandex.passport.internal.InternalProviderFactory(provideWebAuthNClientProvider,
                    webAuthNReporter, 3);
            this.webAuthNRegisterPerformerProvider = new com.yandex.passport.internal.report.reporters.ReporterFactory(provideWebAuthNClientProvider,
                    webAuthNReporterProvider, 8);
            this.webAuthNAvailabilityPerformerProvider = new com.yandex.passport.internal.account.AccountServiceFactory(provideWebAuthNClientProvider,
                    setPropertiesProvider, webAuthNReporterProvider, 20);
            // The perform binder takes all thirteen performer providers built above, so every one
            // of them must be assigned before this line. A performer added later in the method
            // would reach the binder as null.
            com.yandex.passport.internal.sloth.performers.PerformersFactoryFactory performBinderFactory = new com.yandex.passport.internal.sloth.performers.PerformersFactoryFactory(getCustomEulaStringsCommandPerformerProvider,
                    getOtpCommandPerformerProvider, getPhoneRegionCodeCommandPerformerProvider,
                    getSmsCommandPerformerProvider, debugOnlyGetSmsVerificationHashPerformerProvider,
                    getXTokenClientIdCommandPerformerProvider, requestLoginCredentialsCommandPerformerProvider,
                    requestMagicLinkParamsCommandPerformerProvider, requestSavedExperimentsCommandPerformerProvider,
                    saveLoginCredentialsCommandPerformerProvider, webAuthNAuthPerformerProvider,
                    webAuthNRegisterPerformerProvider, webAuthNAvailabilityPerformerProvider);
            this.primarySlothPerformBinderProvider = mb.c_2.b(new com.yandex.passport.internal.ui.sloth.SlothDependencyFactory(performBinderFactory, 4));
            // The standalone perform configuration is built from
            // primarySlothPerformBinderProvider, which must be set on the line above.
            com.yandex.passport.internal.sloth.performers.IndexedProviderFactory standalonePerformConfigurationFactory = new com.yandex.passport.internal.sloth.performers.IndexedProviderFactory(primarySlothPerformBinderProvider,
                    29);
            slothStandalonePerformConfigurationProvider = mb.c_2.b(new com.yandex.passport.internal.ui.sloth.SlothDependencyFactory(standalonePerformConfigurationFactory,
                    4));
            // The web card event sender starts from the shared holder value rather than from a
            // newly constructed factory.
            com.yandex.passport.common.coroutine.SingletonFactory almeVoEventSenderFactory = com.yandex.passport.internal.sloth.performers.almevo.AlmeVoEventSenderHolder.holder;
            almeVoEventSenderProvider = mb.c_2.b(new com.yandex.passport.internal.ui.sloth.SlothDependencyFactory(almeVoEventSenderFactory, 4));
        }
    }
}
