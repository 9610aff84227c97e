package com.yandex.passport.internal.di.component;

import android.content.Context;

import app.media.support.ServiceHelper;

import com.yandex.passport.common.coroutine.CoroutineDispatchers;
import com.yandex.passport.common.ui.lang.LanguageProvider;
import com.yandex.passport.internal.account.CurrentAccountProvider;
import com.yandex.passport.internal.account.LoginController;
import com.yandex.passport.internal.autologin.AutoLoginController;
import com.yandex.passport.internal.autologin.AutoLoginPerformer;
import com.yandex.passport.internal.core.accounts.AccountProvider2;
import com.yandex.passport.internal.core.accounts.AccountsSaver;
import com.yandex.passport.internal.core.accounts.AccountsUpdater;
import com.yandex.passport.internal.core.tokens.ClientTokenDroppingInteractor;
import com.yandex.passport.internal.credentials.CredentialsProvider;
import com.yandex.passport.internal.database.DatabaseHelper;
import com.yandex.passport.internal.database.auth_cookie.AuthCookieDao;
import com.yandex.passport.internal.di.module.AppModule;
import com.yandex.passport.internal.di.module.DatabaseModule;
import com.yandex.passport.internal.di.module.NetworkModule;
import com.yandex.passport.internal.di.module.ServiceModule;
import com.yandex.passport.internal.flags.FlagRepository;
import com.yandex.passport.internal.helper.DeviceAuthorizationHelper;
import com.yandex.passport.internal.helper.PersonProfileHelper;
import com.yandex.passport.internal.methods.performer.AuthCookiePerformer;
import com.yandex.passport.internal.methods.performer.ChildCodePerformer;
import com.yandex.passport.internal.methods.performer.CodeByCookiePerformer;
import com.yandex.passport.internal.methods.performer.CodeByUidPerformer;
import com.yandex.passport.internal.methods.performer.CurrentAccountPerformer;
import com.yandex.passport.internal.methods.performer.FlagPerformer;
import com.yandex.passport.internal.methods.performer.CheckLinkagePerformer;
import com.yandex.passport.internal.methods.performer.GetAccountPerformer;
import com.yandex.passport.internal.methods.performer.GetAccountsPerformer;
import com.yandex.passport.internal.methods.performer.GetDeviceCodePerformer;
import com.yandex.passport.internal.methods.performer.PersonProfilePerformer;
import com.yandex.passport.internal.methods.performer.GetQrLinkPerformer;
import com.yandex.passport.internal.methods.performer.GetClientTokenPerformer;
import com.yandex.passport.internal.methods.performer.TrackPayloadPerformer;
import com.yandex.passport.internal.methods.performer.AcceptDeviceAuthorizationPerformer;
import com.yandex.passport.internal.methods.performer.AccountLookupPerformer;
import com.yandex.passport.internal.methods.performer.AuthorizeByMasterTokenPerformer;
import com.yandex.passport.internal.methods.performer.AuthorizeByCodePerformer;
import com.yandex.passport.internal.methods.performer.AuthorizeByCookiePerformer;
import com.yandex.passport.internal.methods.performer.AuthorizeByDeviceCodePerformer;
import com.yandex.passport.internal.methods.performer.AuthorizeByForwardTrackPerformer;
import com.yandex.passport.internal.methods.performer.AuthorizeByTrackIdPerformer;
import com.yandex.passport.internal.methods.performer.ClientTokenDroppingPerformer;
import com.yandex.passport.internal.methods.performer.LoginPerformer;
import com.yandex.passport.internal.methods.performer.LoginRequestPerformer;
import com.yandex.passport.internal.methods.performer.AccountsRefreshPerformer;
import com.yandex.passport.internal.methods.performer.GetAccountByMachineReadableLoginPerformer;
import com.yandex.passport.internal.methods.performer.GetAccountByNamePerformer;
import com.yandex.passport.internal.methods.performer.GetAccountByUidPerformer;
import com.yandex.passport.internal.methods.performer.UpgradeStatusPerformer;
import com.yandex.passport.internal.network.backend.requests.AccountBackendRequest;
import com.yandex.passport.internal.network.backend.requests.CheckLinkageRequest;
import com.yandex.passport.internal.network.backend.requests.DeviceCodeRequest;
import com.yandex.passport.internal.network.backend.requests.ExpiringCodeRequest;
import com.yandex.passport.internal.network.backend.requests.GetTrackPayloadRequest;
import com.yandex.passport.internal.network.backend.requests.DeviceAuthorizationCommitRequest;
import com.yandex.passport.internal.network.backend.requests.DeviceAuthorizationSubmitRequest;
import com.yandex.passport.internal.network.backend.requests.GetChildCodeByUidParentRequest;
import com.yandex.passport.internal.network.backend.requests.token.TrackIdOAuthRequest;
import com.yandex.passport.internal.network.backend.requests.token.GetMasterTokenByDeviceCodeRequest;
import com.yandex.passport.internal.properties.PassportProperties2;
import com.yandex.passport.internal.report.reporters.AccountUpgradeReporter;
import com.yandex.passport.internal.report.reporters.AuthEventReporter;
import com.yandex.passport.internal.report.reporters.AutoLoginReporter;
import com.yandex.passport.internal.report.reporters.FeatureFlagReporter;
import com.yandex.passport.internal.upgrader.GetUpgradeStatusUseCase;
import com.yandex.passport.internal.usecase.SaveMasterAccountUseCase;
import com.yandex.passport.internal.usecase.GetAccountInfoUseCase;
import com.yandex.passport.internal.usecase.GetChildCodeUseCase;
import com.yandex.passport.internal.usecase.GetClientTokenUseCase;
import com.yandex.passport.internal.usecase.GetMegaUserInfoUseCase;
import com.yandex.passport.internal.usecase.AuthorizeByMasterTokenUseCase;
import com.yandex.passport.internal.usecase.CheckLocationIdUseCase;
import com.yandex.passport.internal.usecase.authorize.AuthByCookieUseCase;
import com.yandex.passport.internal.usecase.authorize.AuthorizeByTrackIdUseCase;
import com.yandex.passport.internal.usecase.authorize.GetMasterTokenByCodeUseCase;
import com.yandex.passport.internal.usecase.authorize.GetMasterTokenByDeviceCodeUseCase;

import io.appmetrica.analytics.IReporterYandex;

/**
 * Holds the generated implementation of PassportProcessGlobalComponent; the component is assembled
 * once from its modules and bound instances, then hands out performers built on demand.
 */
public final class DaggerPassportProcessGlobalComponent {

  /**
   * Every performer factory below builds a new performer per call, but the dependencies it reads
   * through the provider fields are whatever those providers return, so sharing depends on how
   * each provider was set up during initialization.
   */
  public static final class PassportProcessGlobalComponentImpl implements PassportProcessGlobalComponent {
    private final PassportProperties2 setProperties;

    private final Context setApplicationContext;

    /**
     * Self-reference kept so provider wiring can pass this component to the objects it creates.
     */
    private final PassportProcessGlobalComponentImpl passportProcessGlobalComponentImpl = this;

    /**
     * Provider fields stay unset until the initialize methods run; calling any factory method
     * before the constructor finishes would dereference a null provider.
     */
    private gc.a_2 accountUpgradeReporterProvider;

    private gc.a_2 accountsSaverProvider;

    private gc.a_2 authByCookieUseCaseProvider;

    private gc.a_2 authorizeByCodeUseCaseProvider;

    private gc.a_2 authorizeByMasterTokenUseCaseProvider;

    private gc.a_2 autoLoginReporterProvider;

    private gc.a_2 autoLoginUseCaseProvider;

    private gc.a_2 bindUiLanguageProvider;

    private gc.a_2 checkLinkageRequestProvider;

    private gc.a_2 checkLocationIdUseCaseProvider;

    private gc.a_2 clientTokenDroppingInteractorProvider;

    private gc.a_2 currentAccountManagerProvider;

    private gc.a_2 deviceAuthorizationCommitRequestProvider;

    private gc.a_2 deviceAuthorizationHelperProvider;

    private gc.a_2 deviceAuthorizationSubmitRequestProvider;

    private gc.a_2 flagRepositoryProvider;

    private gc.a_2 getAllUserInfoUseCaseProvider;

    private gc.a_2 getChildCodeByUidParentRequestProvider;

    private gc.a_2 getClientTokenUseCaseProvider;

    private gc.a_2 getCodeByCookieRequestProvider;

    private gc.a_2 getCodeByMasterTokenRequestProvider;

    private gc.a_2 getMasterTokenByDeviceCodeRequestProvider;

    private gc.a_2 getMasterTokenByTrackIdRequestProvider;

    private gc.a_2 getQrLinkRequestProvider;

    private gc.a_2 getTrackPayloadRequestProvider;

    private gc.a_2 getUpgradeStatusUseCaseProvider;

    private gc.a_2 linkAuthReporterProvider;

    private gc.a_2 loginControllerProvider;

    private gc.a_2 masterCredentialsProvider;

    private gc.a_2 personProfileHelperProvider;

    private gc.a_2 provideAccountsRetrieverProvider;

    private gc.a_2 provideAccountsUpdaterProvider;

    private gc.a_2 provideAuthCookieDaoWrapperProvider;

    private gc.a_2 provideCoroutineDispatchersProvider;

    private gc.a_2 provideDatabaseHelperProvider;

    private gc.a_2 tokenActionReporterProvider;

    private gc.a_2 urlRestorerProvider;

    private gc.a_2 userInfoReporterProvider;

    private gc.a_2 userMenuEventSenderProvider;

    private gc.a_2 userMenuSlothPerformBinderProvider;

    private gc.a_2 userMenuUrlUseCaseProvider;

    private gc.a_2 usingMasterTokenRequestUseCaseProvider;

    private gc.a_2 usingMasterTokenRequestUseCaseProvider2;

    private gc.a_2 usingMasterTokenRequestUseCaseProvider3;

    private gc.a_2 validatePhoneNumberRequestProvider;

    private gc.a_2 warmUpWebViewReporterProvider;

    private gc.a_2 webAuthNAuthPerformerProvider;

    private gc.a_2 webAuthNAvailabilityPerformerProvider;

    private gc.a_2 webAuthNRegisterPerformerProvider;

    private gc.a_2 webAuthNReporterProvider;

    private gc.a_2 almeVoEventSenderProvider;

    private gc.a_2 almeVoSlothPerformBinderProvider;

    private gc.a_2 almeVoSlothViewModelProvider;

    /**
     * The constructor stores the bound properties and context first, because factory methods such
     * as autoLoginPerformer and getAccountsListPerformer read setProperties directly rather than
     * through a provider.
     */
    private PassportProcessGlobalComponentImpl(AppModule appModuleParam,
        DatabaseModule databaseModuleParam, NetworkModule networkModuleParam,
        ServiceModule serviceModuleParam, Context setApplicationContextParam,
        IReporterYandex setAppMetricaYandexMetricaParam, PassportProperties2 setPropertiesParam) {
      this.setProperties = setPropertiesParam;
      this.setApplicationContext = setApplicationContextParam;

      // The initialize steps must run in this order: later steps create providers that wrap ones
      // made by earlier steps, so reordering them would capture null providers.
      initialize(appModuleParam, databaseModuleParam, networkModuleParam, serviceModuleParam, setApplicationContextParam, setAppMetricaYandexMetricaParam, setPropertiesParam);
      initialize2(appModuleParam, databaseModuleParam, networkModuleParam, serviceModuleParam, setApplicationContextParam, setAppMetricaYandexMetricaParam, setPropertiesParam);
      initialize3(appModuleParam, databaseModuleParam, networkModuleParam, serviceModuleParam, setApplicationContextParam, setAppMetricaYandexMetricaParam, setPropertiesParam);
      initialize4(appModuleParam, databaseModuleParam, networkModuleParam, serviceModuleParam, setApplicationContextParam, setAppMetricaYandexMetricaParam, setPropertiesParam);

    }

    private AcceptDeviceAuthorizationPerformer acceptDeviceAuthorizationPerformer(
        ) {
      // The performer gets a new ServiceHelper on each call, while the account, language, request
      // and credential objects come from the shared providers.
      return new AcceptDeviceAuthorizationPerformer((AccountProvider2) provideAccountsRetrieverProvider.get(), (LanguageProvider) bindUiLanguageProvider.get(), (DeviceAuthorizationSubmitRequest) deviceAuthorizationSubmitRequestProvider.get(), (DeviceAuthorizationCommitRequest) deviceAuthorizationCommitRequestProvider.get(), (CredentialsProvider) masterCredentialsProvider.get(), new ServiceHelper());
    }

    private AuthorizeByMasterTokenPerformer addAccountPerformer() {
      return new AuthorizeByMasterTokenPerformer((AuthorizeByMasterTokenUseCase) authorizeByMasterTokenUseCaseProvider.get(), new ServiceHelper());
    }

    private AuthorizeByTrackIdPerformer authByQrLinkPerformer() {
      // The track-id use case is built fresh for every performer rather than taken from a
      // provider, so each call also builds a new chain down to the account-saving use case.
      return new AuthorizeByTrackIdPerformer(authorizeByTrackIdUseCase(), new ServiceHelper(), (FeatureFlagReporter) linkAuthReporterProvider.get());
    }

    private AuthorizeByCodePerformer authorizeByCodePerformer() {
      return new AuthorizeByCodePerformer((GetMasterTokenByCodeUseCase) authorizeByCodeUseCaseProvider.get(), new ServiceHelper());
    }

    private AuthorizeByCookiePerformer authorizeByCookiePerformer(
        ) {
      return new AuthorizeByCookiePerformer((AuthByCookieUseCase) authByCookieUseCaseProvider.get(), new ServiceHelper());
    }

    private AuthorizeByDeviceCodePerformer authorizeByDeviceCodePerformer(
        ) {
      // The device-code use case is built directly, not cached, so each performer owns its own
      // instance.
      return new AuthorizeByDeviceCodePerformer(authorizeByDeviceCodeUseCase(), new ServiceHelper());
    }

    private GetMasterTokenByDeviceCodeUseCase authorizeByDeviceCodeUseCase(
        ) {
      // Shares dispatchers, location-id check and request provider with other use cases, but the
      // save-account use case is built new for each call.
      return new GetMasterTokenByDeviceCodeUseCase((CoroutineDispatchers) provideCoroutineDispatchersProvider.get(), (CheckLocationIdUseCase) checkLocationIdUseCaseProvider.get(), fetchAndSaveMasterAccountUseCase(), (GetMasterTokenByDeviceCodeRequest) getMasterTokenByDeviceCodeRequestProvider.get());
    }

    private AuthorizeByForwardTrackPerformer authorizeByForwardTrackPerformer(
        ) {
      return new AuthorizeByForwardTrackPerformer(getAuthorizeByForwardTrackUseCase(), new ServiceHelper());
    }

    private LoginPerformer authorizeByRawJsonPerformer(
        ) {
      // The method name speaks of raw JSON, but the object built is a LoginPerformer that depends
      // only on the login controller.
      return new LoginPerformer((LoginController) loginControllerProvider.get());
    }

    private AuthorizeByTrackIdUseCase authorizeByTrackIdUseCase(
        ) {
      // Both this use case and the device-code one build their own save-account chain through
      // fetchAndSaveMasterAccountUseCase; any change to that chain affects both authorization
      // paths.
      return new AuthorizeByTrackIdUseCase((CoroutineDispatchers) provideCoroutineDispatchersProvider.get(), (CheckLocationIdUseCase) checkLocationIdUseCaseProvider.get(), fetchAndSaveMasterAccountUseCase(), (TrackIdOAuthRequest) getMasterTokenByTrackIdRequestProvider.get(), (AuthEventReporter) tokenActionReporterProvider.get());
    }

    private LoginRequestPerformer authorizeByUserCredentialsPerformer(
        ) {
      return new LoginRequestPerformer((LoginController) loginControllerProvider.get(), new ServiceHelper());
    }

    private AutoLoginPerformer autoLoginPerformer(
        ) {
      // The auto-login performer also receives the properties passed into the component, so its
      // behaviour follows the configuration set when the component was built.
      return new AutoLoginPerformer((AutoLoginController) autoLoginUseCaseProvider.get(), (AccountProvider2) provideAccountsRetrieverProvider.get(), (AutoLoginReporter) autoLoginReporterProvider.get(), new ServiceHelper(), setProperties);
    }

    /**
     * Despite the method name, this returns an AccountsRefreshPerformer built from the account
     * provider and the accounts updater.
     */
    private AccountsRefreshPerformer corruptMasterTokenPerformer(
        ) {
      return new AccountsRefreshPerformer((AccountProvider2) provideAccountsRetrieverProvider.get(), (AccountsUpdater) provideAccountsUpdaterProvider.get());
    }

    private ClientTokenDroppingPerformer dropTokenPerformer(
        ) {
      return new ClientTokenDroppingPerformer((ClientTokenDroppingInteractor) clientTokenDroppingInteractorProvider.get());
    }

    /**
     * Builds a new account-fetching use case each call and pairs it with the shared AccountsSaver,
     * so fetched accounts are persisted through one saver.
     */
    private SaveMasterAccountUseCase fetchAndSaveMasterAccountUseCase(
        ) {
      return new SaveMasterAccountUseCase((CoroutineDispatchers) provideCoroutineDispatchersProvider.get(), fetchMasterAccountUseCase(), (AccountsSaver) accountsSaverProvider.get());
    }

    /**
     * Combines user-info retrieval, event reporting, database access and the UI language, so user
     * info fetched here can depend on the language current at fetch time.
     */
    private GetMegaUserInfoUseCase fetchMasterAccountUseCase(
        ) {
      return new GetMegaUserInfoUseCase((CoroutineDispatchers) provideCoroutineDispatchersProvider.get(), (GetAccountInfoUseCase) getAllUserInfoUseCaseProvider.get(), (AuthEventReporter) tokenActionReporterProvider.get(), (DatabaseHelper) provideDatabaseHelperProvider.get(), (LanguageProvider) bindUiLanguageProvider.get());
    }

    private GetAccountByMachineReadableLoginPerformer getAccountByMachineReadableLoginPerformer(
        ) {
      return new GetAccountByMachineReadableLoginPerformer((AccountProvider2) provideAccountsRetrieverProvider.get());
    }

    private GetAccountByNamePerformer getAccountByNamePerformer(
        ) {
      return new GetAccountByNamePerformer((AccountProvider2) provideAccountsRetrieverProvider.get());
    }

    private GetAccountByUidPerformer getAccountByUidPerformer(
        ) {
      return new GetAccountByUidPerformer((AccountProvider2) provideAccountsRetrieverProvider.get());
    }

    private UpgradeStatusPerformer getAccountUpgradeStatusPerformer(
        ) {
      // Upgrade status needs the account provider to resolve the account and the reporter to
      // record the result; all three come from shared providers.
      return new UpgradeStatusPerformer((AccountProvider2) provideAccountsRetrieverProvider.get(), (GetUpgradeStatusUseCase) getUpgradeStatusUseCaseProvider.get(), (AccountUpgradeReporter) accountUpgradeReporterProvider.get());
    }

    private GetAccountsPerformer getAccountsListPerformer() {
      // Account listing also receives the component's properties, so the results can depend on
      // configuration supplied at build time.
      return new GetAccountsPerformer((AccountProvider2) provideAccountsRetrieverProvider.get(), setProperties);
    }

    private AuthCookiePerformer getAuthCookiePerformer() {
      return new AuthCookiePerformer((AuthCookieDao) provideAuthCookieDaoWrapperProvider.get(), new ServiceHelper());
    }

    private ChildCodePerformer getChildCodeByUidParentPerformer() {
      return new ChildCodePerformer(getChildCodeByUidParentUseCase(), new ServiceHelper());
    }

    private GetChildCodeUseCase getChildCodeByUidParentUseCase(
        ) {
      // The child-code use case gets the properties and account provider alongside the parent-uid
      // request.
      return new GetChildCodeUseCase((CoroutineDispatchers) provideCoroutineDispatchersProvider.get(), (GetChildCodeByUidParentRequest) getChildCodeByUidParentRequestProvider.get(), setProperties, (AccountProvider2) provideAccountsRetrieverProvider.get());
    }

    private CodeByCookiePerformer getCodeByCookiePerformer(
        ) {
      return new CodeByCookiePerformer((AccountBackendRequest) getCodeByCookieRequestProvider.get(), new ServiceHelper());
    }

    private CodeByUidPerformer getCodeByUidPerformer() {
      // The code-by-uid performer takes the accounts updater as well as the account provider, so
      // it can update stored accounts as well as read them.
      return new CodeByUidPerformer((AccountProvider2) provideAccountsRetrieverProvider.get(), (AccountsUpdater) provideAccountsUpdaterProvider.get(), (ExpiringCodeRequest) getCodeByMasterTokenRequestProvider.get(), setProperties);
    }

    private CurrentAccountPerformer getCurrentAccountPerformer(
        ) {
      return new CurrentAccountPerformer((CurrentAccountProvider) currentAccountManagerProvider.get());
    }

    private GetDeviceCodePerformer getDeviceCodePerformer() {
      return new GetDeviceCodePerformer((DeviceAuthorizationHelper) deviceAuthorizationHelperProvider.get(), new ServiceHelper());
    }

    /**
     * The method name mentions the credential manager for auto-login, but the object returned is a
     * general FlagPerformer over the flag repository.
     */
    private FlagPerformer getFlagCredentialManagerForAutoLoginPerformer(
        ) {
      return new FlagPerformer((FlagRepository) flagRepositoryProvider.get());
    }

    private CheckLinkagePerformer getLinkageStatePerformer(
        ) {
      // The linkage check receives both the account provider and the master credentials.
      return new CheckLinkagePerformer((CheckLinkageRequest) checkLinkageRequestProvider.get(), new ServiceHelper(), (AccountProvider2) provideAccountsRetrieverProvider.get(), (CredentialsProvider) masterCredentialsProvider.get());
    }

    /**
     * The method name refers to a location id, but it returns a GetAccountPerformer that only
     * takes the account provider.
     */
    private GetAccountPerformer getLocationIdPerformer(
        ) {
      return new GetAccountPerformer((AccountProvider2) provideAccountsRetrieverProvider.get());
    }

    private PersonProfilePerformer getPersonProfilePerformer(
        ) {
      return new PersonProfilePerformer((PersonProfileHelper) personProfileHelperProvider.get(), new ServiceHelper());
    }

    private GetQrLinkPerformer getQrLinkPerformer() {
      // The QR link performer reuses the link-auth reporter that authByQrLinkPerformer also takes,
      // so both QR steps report through the same provider.
      return new GetQrLinkPerformer((DeviceCodeRequest) getQrLinkRequestProvider.get(), new ServiceHelper(), (FeatureFlagReporter) linkAuthReporterProvider.get());
    }

    private GetClientTokenPerformer getTokenPerformer() {
      return new GetClientTokenPerformer((AccountProvider2) provideAccountsRetrieverProvider.get(), (GetClientTokenUseCase) getClientTokenUseCaseProvider.get(), new ServiceHelper());
    }

    private TrackPayloadPerformer getTrackPayloadPerformer(
        ) {
      return new TrackPayloadPerformer((AccountProvider2) provideAccountsRetrieverProvider.get(), (GetTrackPayloadRequest) getTrackPayloadRequestProvider.get(), new ServiceHelper());
    }

    /**
     * Despite the name, this builds an AccountLookupPerformer that reads only the account
     * provider.
     */
    private AccountLookupPerformer getUidByNormalizedLoginPerformer(
        ) {
      return new AccountLookupPerformer((AccountProvider2) provideAccountsRetrieverProvider.get());
    }

  }
}
