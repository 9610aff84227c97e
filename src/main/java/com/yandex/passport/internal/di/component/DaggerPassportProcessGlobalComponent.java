package com.yandex.passport.internal.di.component;

import android.content.Context;
import com.yandex.passport.internal.di.module.AppModule;
import com.yandex.passport.internal.di.module.DatabaseModule;
import com.yandex.passport.internal.di.module.NetworkModule;
import com.yandex.passport.internal.di.module.ServiceModule;
import com.yandex.passport.internal.properties.PassportProperties2;
import providers.DependencyProvider;
import io.appmetrica.analytics.IReporterYandex;
import java.util.Objects;
import checks.ContextChecks;

/**
 * Entry point for building the process-wide component. Instances of this class are never created,
 * so callers go through builder().
 */
public final class DaggerPassportProcessGlobalComponent {

  /**
   * Private so that the class serves only as a holder for the static factory and the nested types.
   */
  private DaggerPassportProcessGlobalComponent(){}

  /**
   * Returns a fresh Builder on every call. Builders share no state, so two calls can configure two
   * components independently.
   */
  public static PassportProcessGlobalComponent.Builder builder() {
    return new Builder();
  }

  /**
   * Collects the inputs for one component. The three set* values are required. The two modules are
   * optional and get defaults in build(). Each setter returns this so calls can be chained in any
   * order. A later call to the same setter replaces the earlier value.
   */
  public static final class Builder implements PassportProcessGlobalComponent.Builder {

    /**
     * Field names mirror the setter names rather than the types. Null until setApplicationContext
     * is called, and build() checks this field before anything is constructed.
     */
    private Context setApplicationContext;

    private IReporterYandex setIReporterInternal;

    private PassportProperties2 setProperties;

    /**
     * Null means not supplied. build() then fills it with a default instance.
     */
    private NetworkModule networkModule;

    private ServiceModule serviceModule;

    private Builder() {
    }

    @Override
    public Builder networkModule(NetworkModule networkModule) {
      // Rejects null right away with a NullPointerException at the call site. Passing null can
      // therefore never be used to reset a module to its default. Only leaving the setter uncalled
      // leads to the default.
      this.networkModule = Objects.requireNonNull(networkModule);
      return this;
    }

    @Override
    public Builder serviceModule(ServiceModule serviceModule) {
      // Same rule as networkModule: null is rejected here, not treated as a request for the
      // default.
      this.serviceModule = Objects.requireNonNull(serviceModule);
      return this;
    }

    @Override
    public Builder setApplicationContext(Context applicationContext) {
      // Null fails here rather than later in build(), so the stack trace points at the caller that
      // supplied it.
      this.setApplicationContext = Objects.requireNonNull(applicationContext);
      return this;
    }

    @Override
    public Builder setIReporterInternal(IReporterYandex iReporterInternal) {
      // Same eager null rejection as the other setters. The instance is handed to the component as
      // given in build().
      this.setIReporterInternal = Objects.requireNonNull(iReporterInternal);
      return this;
    }

    @Override
    public Builder setProperties(PassportProperties2 properties) {
      // Same eager null rejection. The properties object is passed through to the component
      // unchanged.
      this.setProperties = Objects.requireNonNull(properties);
      return this;
    }

    @Override
    public PassportProcessGlobalComponent build() {
      // Required inputs must have been set; the optional modules fall back to defaults.
      ContextChecks.checkRequired(setApplicationContext, Context.class);
      // The checks run before any module or component is created. A missing input therefore fails
      // build() without allocating anything.
      ContextChecks.checkRequired(setIReporterInternal, IReporterYandex.class);
      ContextChecks.checkRequired(setProperties, PassportProperties2.class);
      // The default is written back into the builder field. A second build() on the same builder
      // reuses this same NetworkModule instance instead of creating another.
      if (networkModule == null) {
        this.networkModule = new NetworkModule();
      }
      // Defaulted and stored on the builder in the same way as networkModule. A repeated build()
      // shares the ServiceModule instance.
      if (serviceModule == null) {
        this.serviceModule = new ServiceModule();
      }
      // AppModule and DatabaseModule cannot be supplied by callers. A new instance of each is
      // created on every build(). The argument order must match the
      // PassportProcessGlobalComponentImpl constructor, because the last three arguments are the
      // required inputs checked above.
      return new PassportProcessGlobalComponentImpl(new AppModule(), new DatabaseModule(), networkModule, serviceModule, setApplicationContext, setIReporterInternal, setProperties);
    }
  }

  /**
   * The concrete component returned by build(). It holds one DependencyProvider field per binding
   * it exposes or uses internally.
   */
  public static final class PassportProcessGlobalComponentImpl implements PassportProcessGlobalComponent {

    /**
     * Provider fields are declared in a flat list with no implied construction order. Declaration
     * order here says nothing about dependency order between bindings.
     */
    private DependencyProvider provideClockProvider;

    private DependencyProvider provideProductionFrontendClientProvider;

    private DependencyProvider requestFactoryProvider;

    private DependencyProvider provideTimeProvider;

    private DependencyProvider passportInitReporterProvider;

    private DependencyProvider diaryReporterProvider;

    private DependencyProvider commonParamsProvider;

    private DependencyProvider providePermissionManagerProvider;

    private DependencyProvider providePassportDatabaseProvider;

    private DependencyProvider localeHelperProvider;

    /**
     * Holds the provider for the reporter passed to the builder. It is distinct from the builder
     * field of the same base name.
     */
    private DependencyProvider setIReporterInternalProvider;

    /**
     * Provider counterpart of the builder's application context input.
     */
    private DependencyProvider setApplicationContextProvider;

    private DependencyProvider contextUtilsProvider;

    private DependencyProvider metricaReporterProvider;

    private DependencyProvider provideDatabaseHelperProvider;

    private DependencyProvider provideSyncHelperProvider;

    private DependencyProvider provideCoroutineScopesProvider;

    private DependencyProvider savedExperimentsProvider;

    private DependencyProvider bindUiLanguageProvider;

    private DependencyProvider provideDebugInfoUtilProvider;

    private DependencyProvider diaryRecorderProvider;

    private DependencyProvider internalProviderHelperProvider;

    private DependencyProvider provideClipboardManagerProvider;

    /**
     * The numeric suffix only separates bindings that share a base name, as with
     * responseTransformerProvider. It carries no ordering meaning.
     */
    private DependencyProvider responseTransformerProvider2;

    /**
     * Provider counterpart of the builder's properties input.
     */
    private DependencyProvider setPropertiesProvider;

    private DependencyProvider commonBackendQueryProvider;

    private DependencyProvider authenticatorProvider;

    private DependencyProvider provideClipboardControllerProvider;

    private DependencyProvider provideAccountsUpdaterProvider;

    private DependencyProvider tldResolverProvider;

    private DependencyProvider preferenceStorageProvider;

    private DependencyProvider provideImageLoadingClientProvider;

    private DependencyProvider featureFlagResolverProvider;

    private DependencyProvider findMasterAccountUseCaseProvider;

    private DependencyProvider dataStoreManagerImplProvider;

    private DependencyProvider accountDeleteForeverReporterProvider;

    private DependencyProvider accountLastActionHelperProvider;

    private DependencyProvider accountSynchronizerProvider;

    private DependencyProvider accountTrackerProvider;

    private DependencyProvider accountUpgradeLaunchUseCaseProvider;

    private DependencyProvider accountUpgradeReporterProvider;

    private DependencyProvider accountUpgraderViewModelProvider;

    private DependencyProvider accountsBackuperProvider;

    private DependencyProvider accountsChangesAnnouncerProvider;

    private DependencyProvider accountsChangesSelfAnnouncerProvider;

    private DependencyProvider accountsRemoverProvider;

    private DependencyProvider accountsSaverProvider;

    private DependencyProvider announcementReporterProvider;

    private DependencyProvider announcingHelperProvider;

    private DependencyProvider appBindReporterProvider;

    private DependencyProvider applicationDetailsProviderImplProvider;

    private DependencyProvider authByCookieUseCaseProvider;

    private DependencyProvider authByTrackReporterProvider;

    private DependencyProvider authQrUseCaseProvider;

    private DependencyProvider authSdkProviderHelperProvider;

    private DependencyProvider authorizationInTrackHelperProvider;

    private DependencyProvider authorizationReporterProvider;

    private DependencyProvider authorizeByCodeUseCaseProvider;

    private DependencyProvider authorizeByMailOAuthTaskIdUseCaseProvider;

    private DependencyProvider authorizeByMasterTokenUseCaseProvider;

    private DependencyProvider authorizeByPasswordRequestProvider;

    private DependencyProvider authorizeByPasswordUseCaseProvider;

    private DependencyProvider authorizeByXTokenRequestProvider;

    private DependencyProvider autoLoginReporterProvider;

    private DependencyProvider autoLoginUseCaseProvider;

    private DependencyProvider backendReporterProvider;

    private DependencyProvider badgesReporterProvider;

    private DependencyProvider badgesStorageProvider;

    private DependencyProvider baseUrlDispatcherImplProvider;

    private DependencyProvider beginChangePasswordFlowCommandPerformerProvider;

    private DependencyProvider bindApplicationDetailsProvider;

    private DependencyProvider bindPhoneNumberReporterProvider;

    private DependencyProvider bootstrapHelperProvider;

    private DependencyProvider bouncerReporterProvider;

    private DependencyProvider challengeHelperProvider;

    private DependencyProvider challengeReporterProvider;

    private DependencyProvider changePasswordUseCaseProvider;

    private DependencyProvider checkLinkageRequestProvider;

    private DependencyProvider checkLocationIdUseCaseProvider;

    private DependencyProvider clientTokenDroppingInteractorProvider;

    private DependencyProvider clipboardControllerImplProvider;

    private DependencyProvider completeStatusRequestProvider;

    private DependencyProvider configReporterProvider;

    private DependencyProvider configStorageProvider;

    private DependencyProvider coroutineDispatchersImplProvider;

    private DependencyProvider coroutineScopesImplProvider;

    private DependencyProvider corruptedAccountRepairerProvider;

    private DependencyProvider countrySuggestionRequestProvider;

    private DependencyProvider countrySuggestionUseCaseProvider;

    private DependencyProvider credentialManagerReporterProvider;

    private DependencyProvider currentAccountAnalyticsHelperProvider;

    private DependencyProvider currentAccountManagerProvider;

    private DependencyProvider debugOnlyGetSmsVerificationHashPerformerProvider;

    private DependencyProvider deleteAccountUseCaseProvider;

    private DependencyProvider deletePhonishForeverUseCaseProvider;

    private DependencyProvider deviceAuthorizationCommitRequestProvider;

    private DependencyProvider deviceAuthorizationHelperProvider;

    private DependencyProvider deviceAuthorizationSubmitRequestProvider;

    private DependencyProvider diaryArgumentsRecorderProvider;

    private DependencyProvider diaryEntityRecorderProvider;

    private DependencyProvider diaryUploadDaoWrapperProvider;

    private DependencyProvider diaryUploadUseCaseProvider;

    private DependencyProvider disableAutoLoginUseCaseProvider;

    private DependencyProvider disablePhonishRequestProvider;

    private DependencyProvider domikLoginHelperProvider;

    private DependencyProvider domikStatefulReporterProvider;

    private DependencyProvider environmentReporterProvider;

    private DependencyProvider eventReporterProvider;

    private DependencyProvider experimentHolderReporterProvider;

    private DependencyProvider experimentReporterProvider;

    private DependencyProvider experimentsFetcherProvider;

    private DependencyProvider experimentsFilterProvider;

    private DependencyProvider experimentsOverridesProvider;

    private DependencyProvider experimentsParserProvider;

    private DependencyProvider experimentsRequestProvider;

    private DependencyProvider experimentsUpdaterProvider;

    private DependencyProvider fetchAndSaveMasterAccountUseCaseProvider;

    private DependencyProvider fetchMasterAccountUseCaseProvider;

    private DependencyProvider finishWithItemCommandPerformerProvider;

    private DependencyProvider flagRepositoryProvider;

    private DependencyProvider getAllUserInfoUseCaseProvider;

    private DependencyProvider getAllowedBadgesUseCaseProvider;

    private DependencyProvider getAuthorizationUrlReporterProvider;

    private DependencyProvider getAuthorizationUrlUseCaseProvider;

    private DependencyProvider getBadgesForAccountUseCaseProvider;

    private DependencyProvider getBadgesSpecificationRequestProvider;

    private DependencyProvider getChallengeRequestProvider;

    private DependencyProvider getChallengeUseCaseProvider;

    private DependencyProvider getChildCodeByUidParentRequestProvider;

    private DependencyProvider getClientOrMasterTokenByMasterTokenRequestProvider;

    private DependencyProvider getClientTokenUseCaseProvider;

    private DependencyProvider getCodeByCookieRequestProvider;

    private DependencyProvider getCodeByMasterTokenRequestProvider;

    private DependencyProvider getConfigRequestProvider;

    private DependencyProvider getConfigUseCaseProvider;

    private DependencyProvider getCookieByTokenRequestProvider;

    private DependencyProvider getCustomEulaStringsCommandPerformerProvider;

    private DependencyProvider getDeviceCodeRequestProvider;

    private DependencyProvider getMasterTokenByCodeRequestProvider;

    private DependencyProvider getMasterTokenByCookieRequestProvider;

    private DependencyProvider getMasterTokenByDeviceCodeRequestProvider;

    private DependencyProvider getMasterTokenByMailishSocialTaskIdRequestProvider;

    private DependencyProvider getMasterTokenByMasterTokenUseCaseProvider;

    private DependencyProvider getMasterTokenByTrackIdRequestProvider;

    private DependencyProvider getMasterTokenForwardByTrackRequestProvider;

    private DependencyProvider getOtpCommandPerformerProvider;

    private DependencyProvider getPhoneRegionCodeCommandPerformerProvider;

    private DependencyProvider getPush2faCodeRequestProvider;

    private DependencyProvider getQrLinkRequestProvider;

    private DependencyProvider getSmsCommandPerformerProvider;

    private DependencyProvider getTrackFromMagicRequestProvider;

    private DependencyProvider getTrackPayloadRequestProvider;

    private DependencyProvider getUpgradeStatusUseCaseProvider;

    private DependencyProvider getUpgradeUrlUseCaseProvider;

    private DependencyProvider getUserInfoRequestProvider;

    private DependencyProvider getXTokenClientIdCommandPerformerProvider;

    private DependencyProvider greatAgainPushSubscriptionManagerProvider;

    private DependencyProvider hashEncoderProvider;

    private DependencyProvider immediateAccountsRetrieverProvider;

    private DependencyProvider limitedPassportInitReportUseCaseProvider;

    private DependencyProvider linkAuthReporterProvider;

    private DependencyProvider linkHandlingReporterProvider;

    private DependencyProvider linkageCandidateFinderProvider;

    private DependencyProvider linkagePerformerProvider;

    private DependencyProvider linkageRefresherProvider;

    private DependencyProvider linkageUpdaterProvider;

    private DependencyProvider loadAccountsUseCaseProvider;

    private DependencyProvider loginControllerProvider;

    private DependencyProvider logoutUseCaseProvider;

    /**
     * Map-typed binding keyed by Integer, alongside the frontend-client map below. The individual
     * client providers further down are its candidate values by name.
     */
    private DependencyProvider mapOfIntegerAndBackendClientProvider;

    private DependencyProvider mapOfIntegerAndFrontendClientProvider;

    private DependencyProvider masterCredentialsProvider;

    private DependencyProvider masterTokenEncrypterProvider;

    private DependencyProvider masterTokenRotationReporterProvider;

    private DependencyProvider masterTokenRotationUseCaseProvider;

    private DependencyProvider masterTokenTombstoneManagerImplProvider;

    private DependencyProvider notificationHelperProvider;

    private DependencyProvider passportPushRegistrationUseCaseProvider;

    private DependencyProvider personProfileHelperProvider;

    private DependencyProvider primarySlothPerformBinderProvider;

    private DependencyProvider processAuthorizationResultUseCaseProvider;

    private DependencyProvider provideAccountsRetrieverProvider;

    private DependencyProvider provideAnalyticalIdentifiersProvider;

    private DependencyProvider provideAnalyticsHelperProvider;

    private DependencyProvider provideAnalyticsTrackerWrapperProvider;

    private DependencyProvider provideAndroidAccountManagerHelperProvider;

    private DependencyProvider provideAuthCookieDaoProvider;

    private DependencyProvider provideAuthCookieDaoWrapperProvider;

    private DependencyProvider provideBackendClientChooserProvider;

    private DependencyProvider provideBackendParserProvider;

    private DependencyProvider provideBackendReporterProvider;

    private DependencyProvider provideBaseOkHttpUseCaseProvider;

    private DependencyProvider provideBaseUrlDispatcherProvider;

    private DependencyProvider provideClientTokenDaoProvider;

    private DependencyProvider provideCoroutineDispatchersProvider;

    private DependencyProvider provideDataStoreManagerProvider;

    private DependencyProvider provideDataStoreProvider;

    private DependencyProvider provideDiaryMethodDaoProvider;

    private DependencyProvider provideDiaryUploadDaoProvider;

    private DependencyProvider provideEventReporterProvider;

    private DependencyProvider provideExperimentsCurrentSessionProvider;

    private DependencyProvider provideExperimentsExcluderProvider;

    private DependencyProvider provideExperimentsHolderProvider;

    private DependencyProvider provideGcmSubscriptionsDaoProvider;

    private DependencyProvider provideLegacyDatabaseHelperProvider;

    private DependencyProvider provideMasterTokenTombstoneManagerProvider;

    private DependencyProvider provideModernAccountRefresherProvider;

    private DependencyProvider provideOkHttpClientProvider;

    private DependencyProvider provideProductionBackendClientProvider;

    private DependencyProvider provideRcBackendClientProvider;

    private DependencyProvider provideRcFrontendClientProvider;

    private DependencyProvider provideReporterProvider;

    private DependencyProvider provideRetryingOkHttpUseCaseProvider;

    private DependencyProvider provideSmartLockInterfaceProvider;

    private DependencyProvider provideTeamFrontendClientProvider;

    private DependencyProvider provideTeamProductionBackendClientProvider;

    private DependencyProvider provideTeamTestingBackendClientProvider;

    private DependencyProvider provideTeamTestingFrontendClientProvider;

    private DependencyProvider provideTestingBackendClientProvider;

    private DependencyProvider provideTestingFrontendClientProvider;

    private DependencyProvider provideTwoFactorOtpProvider;

    private DependencyProvider provideWebAuthNClientProvider;

    private DependencyProvider pushAvailabilityDetectorProvider;

    private DependencyProvider pushReporterProvider;

    private DependencyProvider pushSubscribeRequestProvider;

    private DependencyProvider pushSubscriberProvider;

    private DependencyProvider pushSubscriptionSchedulerProvider;

    private DependencyProvider pushSubscriptionTimeDispatcherProvider;

    private DependencyProvider pushUnsubscribeRequestProvider;

    private DependencyProvider quarantineMasterTokenStorageProvider;

    private DependencyProvider registerPhonishRequestProvider;

    private DependencyProvider registerPhonishUseCaseProvider;

    private DependencyProvider reportingFeatureProvider;

    private DependencyProvider requestCreatorProvider;

    /**
     * Numbered request factory providers are distinct bindings that share a base name. The
     * suffixes are sorted as strings, so 10 to 19 come before 2. Do not treat the numbers as
     * positions or counts.
     */
    private DependencyProvider requestFactoryProvider10;

    private DependencyProvider requestFactoryProvider11;

    private DependencyProvider requestFactoryProvider12;

    private DependencyProvider requestFactoryProvider13;

    private DependencyProvider requestFactoryProvider14;

    private DependencyProvider requestFactoryProvider15;

    private DependencyProvider requestFactoryProvider16;

    private DependencyProvider requestFactoryProvider17;

    private DependencyProvider requestFactoryProvider18;

    private DependencyProvider requestFactoryProvider19;

    private DependencyProvider requestFactoryProvider2;

    private DependencyProvider requestFactoryProvider20;

    private DependencyProvider requestFactoryProvider21;

    private DependencyProvider requestFactoryProvider22;

    private DependencyProvider requestFactoryProvider23;

    private DependencyProvider requestFactoryProvider24;

    private DependencyProvider requestFactoryProvider25;

    private DependencyProvider requestFactoryProvider26;

    private DependencyProvider requestFactoryProvider27;

    private DependencyProvider requestFactoryProvider28;

    private DependencyProvider requestFactoryProvider29;

    private DependencyProvider requestFactoryProvider3;

    private DependencyProvider requestFactoryProvider30;

    private DependencyProvider requestFactoryProvider31;

    private DependencyProvider requestFactoryProvider32;

    private DependencyProvider requestFactoryProvider33;

    private DependencyProvider requestFactoryProvider34;

    private DependencyProvider requestFactoryProvider35;

    private DependencyProvider requestFactoryProvider36;

    private DependencyProvider requestFactoryProvider37;

    private DependencyProvider requestFactoryProvider38;

    private DependencyProvider requestFactoryProvider39;

    private DependencyProvider requestFactoryProvider4;

    private DependencyProvider requestFactoryProvider5;

    private DependencyProvider requestFactoryProvider6;

    private DependencyProvider requestFactoryProvider7;

    private DependencyProvider requestFactoryProvider8;

    private DependencyProvider requestFactoryProvider9;

    private DependencyProvider requestLoginCredentialsCommandPerformerProvider;

    private DependencyProvider requestMagicLinkParamsCommandPerformerProvider;

    private DependencyProvider requestSavedExperimentsCommandPerformerProvider;

    private DependencyProvider requestSmsUseCaseProvider;

    /**
     * Second binding with the same base name as requestSmsUseCaseProvider. The two must stay
     * separate fields.
     */
    private DependencyProvider requestSmsUseCaseProvider2;

    private DependencyProvider responseTransformerProvider;

    private DependencyProvider resultTransformerProvider;

    private DependencyProvider resultTransformerProvider2;

    private DependencyProvider resultTransformerProvider3;

    private DependencyProvider retryingProvider;

    private DependencyProvider retryingProvider2;

    private DependencyProvider retryingProvider3;

    private DependencyProvider revokeMasterTokenRequestProvider;

    private DependencyProvider revokeMasterTokenUseCaseProvider;

    private DependencyProvider revokeMasterTokenWrapperProvider;

    private DependencyProvider saveLoginCredentialsCommandPerformerProvider;

    private DependencyProvider scopeUrlUseCaseProvider;

    private DependencyProvider sendAuthToTrackReporterProvider;

    private DependencyProvider sendAuthToTrackRequestProvider;

    private DependencyProvider setCurrentAccountUseCaseProvider;

    private DependencyProvider setPopupSizeCommandPerformerProvider;

    private DependencyProvider showAuthCodeUseCaseProvider;

    private DependencyProvider slothAuthDelegateImplProvider;

    private DependencyProvider slothBaseUrlProviderImplProvider;

    private DependencyProvider slothBouncerPerformConfigurationProvider;

    private DependencyProvider slothDependenciesFactoryProvider;

    private DependencyProvider slothEulaSupportProvider;

    private DependencyProvider slothExternalUrlCheckerImplProvider;

    private DependencyProvider slothReportDelegateImplProvider;

    private DependencyProvider slothStandalonePerformConfigurationProvider;

    private DependencyProvider slothUrlProviderImplProvider;

    private DependencyProvider slothUserMenuPerformConfigurationProvider;

    private DependencyProvider slothAlmeVoPerformConfigurationProvider;

    private DependencyProvider slothWebParamsProviderImplProvider;

    private DependencyProvider smsCodeSendingRequestProvider;

    private DependencyProvider smsCodeSendingUseCaseProvider;

    private DependencyProvider smsCodeVerificationRequestProvider;

    private DependencyProvider smsRetrieverHelperProvider;

    private DependencyProvider socialBrowserReporterProvider;

    private DependencyProvider socialReporterProvider;

    private DependencyProvider ssoAccountsSyncHelperProvider;

    private DependencyProvider ssoAnnouncerProvider;

    private DependencyProvider ssoApplicationsResolverProvider;

    private DependencyProvider ssoBootstrapHelperProvider;

    private DependencyProvider ssoContentProviderClientProvider;

    private DependencyProvider ssoContentProviderHelperProvider;

    private DependencyProvider ssoDisablerProvider;

    private DependencyProvider startAuthorizationUseCaseProvider;

    private DependencyProvider startRegistrationUseCaseProvider;

    private DependencyProvider stashReporterProvider;

    private DependencyProvider subscriptionEnqueuePerformerProvider;

    private DependencyProvider suggestedLanguageReporterProvider;

    private DependencyProvider suggestedLanguageRequestProvider;

    private DependencyProvider suggestedLanguageUseCaseProvider;

    private DependencyProvider syncAdapterProvider;

    private DependencyProvider syncReporterProvider;

    private DependencyProvider tokenActionReporterProvider;

    private DependencyProvider tryGetMasterCredentialsByAccountProvider;

    private DependencyProvider uiLanguageProviderImplProvider;

    private DependencyProvider updateAvatarRequestProvider;

    private DependencyProvider updateAvatarUseCaseProvider;

    private DependencyProvider updateBadgesConfigUseCaseProvider;

    private DependencyProvider updateEnqueuePerformerProvider;

    private DependencyProvider upgradeStatusStashUpdaterProvider;
  }
}
