/*
 * Builds one of three objects (an account loader, an authorization URL provider or a push
 * registrar) from ten providers, chosen by an id fixed at construction. get() reads all ten
 * providers in order, casts each value to the type its branch expects and passes them by position
 * to a new instance, so the meaning of each slot depends on the id. Id 0 and id 1 select the first
 * two branches, and every other id builds the push registrar.
 */
package com.yandex.passport.internal.account;

import android.content.Context;

import com.yandex.passport.common.Clock;
import com.yandex.passport.common.analytics.AnalyticalIdentifiersProvider;
import com.yandex.passport.common.common.ApplicationDetailsProvider;
import com.yandex.passport.common.coroutine.CoroutineScopeProvider;
import com.yandex.passport.internal.UiLanguageProvider;
import com.yandex.passport.internal.analytics.EventReporter;
import com.yandex.passport.internal.core.accounts.AccountFilter;
import com.yandex.passport.internal.core.accounts.AccountProvider2;
import com.yandex.passport.internal.core.accounts.AccountsSaver;
import com.yandex.passport.internal.database.DatabaseHelper;
import com.yandex.passport.internal.flags.FlagRepository;
import com.yandex.passport.internal.helper.AuthorizationUrlProvider;
import com.yandex.passport.internal.network.NetworkCallFactory;
import com.yandex.passport.internal.network.backend.requests.Push2faCodeRequest;
import com.yandex.passport.internal.network.backend.requests.OtpRequest;
import com.yandex.passport.internal.network.client.ClientChooser;
import com.yandex.passport.internal.properties.PassportProperties2;
import com.yandex.passport.internal.push.PushRegistrar;
import com.yandex.passport.internal.push.PushToken;
import com.yandex.passport.internal.report.reporters.AuthEventReporter;
import com.yandex.passport.internal.report.reporters.NetworkFeatureReporter;
import com.yandex.passport.internal.report.reporters.ExternalAnalyticsReporter;
import com.yandex.passport.internal.report.reporters.PushReporter;
import com.yandex.passport.internal.report.reporters.UidEventReporter;
import com.yandex.passport.internal.storage.AccountStorage;
import com.yandex.passport.internal.usecase.GetMegaUserInfoUseCase;
import com.yandex.passport.internal.usecase.SaveMasterAccountUseCase;
import com.yandex.passport.internal.usecase.SuggestedLanguageUseCase;
import com.yandex.passport.internal.usecase.authorize.AuthorizeByPasswordUseCase;

/** Several merged factories; {@code factoryId} selects which object {@link #get()} builds. */
public final class SecondaryServiceFactory implements javax.inject.Provider {
    /**
     * Selects the branch: 0 gives AccountLoader, 1 gives AuthorizationUrlProvider, and any other
     * value, including negatives, gives PushRegistrar.
     */
    public final int factoryId;
    /**
     * Ten providers, one per constructor argument of the chosen class. Every branch reads all ten,
     * so a null provider in any slot throws NullPointerException on get() whatever the id.
     */
    public final javax.inject.Provider firstProvider;
    public final javax.inject.Provider secondProvider;
    public final javax.inject.Provider thirdProvider;
    public final javax.inject.Provider fourthProvider;
    public final javax.inject.Provider fifthProvider;
    public final javax.inject.Provider sixthProvider;
    public final javax.inject.Provider seventhProvider;
    public final javax.inject.Provider eighthProvider;
    public final javax.inject.Provider ninthProvider;
    public final javax.inject.Provider tenthProvider;

    /**
     * The id comes last, after the ten providers; no check happens until get().
     */
    public SecondaryServiceFactory(javax.inject.Provider firstProvider, javax.inject.Provider secondProvider, javax.inject.Provider thirdProvider, javax.inject.Provider fourthProvider, javax.inject.Provider fifthProvider, javax.inject.Provider sixthProvider, javax.inject.Provider seventhProvider, javax.inject.Provider eighthProvider, javax.inject.Provider ninthProvider, javax.inject.Provider tenthProvider, int i) {
        this.factoryId = i;
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
        this.thirdProvider = thirdProvider;
        this.fourthProvider = fourthProvider;
        this.fifthProvider = fifthProvider;
        this.sixthProvider = sixthProvider;
        this.seventhProvider = seventhProvider;
        this.eighthProvider = eighthProvider;
        this.ninthProvider = ninthProvider;
        this.tenthProvider = tenthProvider;
    }

    /**
     * Returns a fresh object on every call and calls each provider once, first to tenth. A
     * provider that yields the wrong type throws ClassCastException at its cast before the object
     * is built.
     */
    @Override
    public final Object get() {
        switch (this.factoryId) {
            // This is the same AccountLoader class whose load method SuspendingContinuation
            // re-enters.
            case 0:
                ClientChooser clientChooser = (ClientChooser) this.firstProvider.get();
                // The second slot needs the AccountsSaver type that AccountServiceFactory builds
                // for id 2.
                AccountsSaver accountsSaver = (AccountsSaver) this.secondProvider.get();
                PassportProperties2 passportProperties = (PassportProperties2) this.thirdProvider.get();
                DatabaseHelper databaseHelper = (DatabaseHelper) this.fourthProvider.get();
                AuthEventReporter authEventReporter = (AuthEventReporter) this.fifthProvider.get();
                NetworkCallFactory networkCallFactory = (NetworkCallFactory) this.sixthProvider.get();
                AuthorizeByPasswordUseCase authorizeByPasswordUseCase = (AuthorizeByPasswordUseCase) this.seventhProvider.get();
                GetMegaUserInfoUseCase getMegaUserInfoUseCase = (GetMegaUserInfoUseCase) this.eighthProvider.get();
                SuggestedLanguageUseCase suggestedLanguageUseCase = (SuggestedLanguageUseCase) this.ninthProvider.get();
                SaveMasterAccountUseCase saveMasterAccountUseCase = (SaveMasterAccountUseCase) this.tenthProvider.get();
                return new AccountLoader(clientChooser, accountsSaver, passportProperties, databaseHelper, authEventReporter, networkCallFactory, authorizeByPasswordUseCase, getMegaUserInfoUseCase, suggestedLanguageUseCase, saveMasterAccountUseCase);
            // AccountProvider2 comes first and ClientChooser second, the reverse of branch 0,
            // where ClientChooser leads, so provider slots cannot be shared between ids.
            case 1:
                AccountProvider2 accountProvider = (AccountProvider2) this.firstProvider.get();
                ClientChooser clientChooser2 = (ClientChooser) this.secondProvider.get();
                AccountFilter accountFilter = (AccountFilter) this.thirdProvider.get();
                AccountStorage accountStorage = (AccountStorage) this.fourthProvider.get();
                Clock clock = (Clock) this.fifthProvider.get();
                UiLanguageProvider uiLanguageProvider = (UiLanguageProvider) this.sixthProvider.get();
                Push2faCodeRequest push2faCodeRequest = (Push2faCodeRequest) this.seventhProvider.get();
                NetworkFeatureReporter networkFeatureReporter = (NetworkFeatureReporter) this.eighthProvider.get();
                ExternalAnalyticsReporter externalAnalyticsReporter = (ExternalAnalyticsReporter) this.ninthProvider.get();
                UidEventReporter uidEventReporter = (UidEventReporter) this.tenthProvider.get();
                return new AuthorizationUrlProvider(accountProvider, clientChooser2, accountFilter, accountStorage, clock, uiLanguageProvider, push2faCodeRequest, networkFeatureReporter, externalAnalyticsReporter, uidEventReporter);
            // Any id other than 0 or 1 lands here. It uses the analytics EventReporter, the same
            // type that AccountServiceFactory passes to AccountsSaver and SsoAccountsSync.
            default:
                Context context = (Context) this.firstProvider.get();
                AccountProvider2 accountProvider2 = (AccountProvider2) this.secondProvider.get();
                EventReporter eventReporter = (EventReporter) this.thirdProvider.get();
                PushReporter pushReporter = (PushReporter) this.fourthProvider.get();
                AnalyticalIdentifiersProvider analyticalIdentifiersProvider = (AnalyticalIdentifiersProvider) this.fifthProvider.get();
                ApplicationDetailsProvider applicationDetailsProvider = (ApplicationDetailsProvider) this.sixthProvider.get();
                PushToken pushToken = (PushToken) this.seventhProvider.get();
                OtpRequest otpRequest = (OtpRequest) this.eighthProvider.get();
                CoroutineScopeProvider coroutineScopeProvider = (CoroutineScopeProvider) this.ninthProvider.get();
                FlagRepository flagRepository = (FlagRepository) this.tenthProvider.get();
                return new PushRegistrar(context, accountProvider2, eventReporter, pushReporter, analyticalIdentifiersProvider, applicationDetailsProvider, pushToken, otpRequest, coroutineScopeProvider, flagRepository);
        }
    }
}
