/*
 * Acts as a provider that builds a new object on each get() call, choosing the constructor by
 * switchId and filling its arguments from four injected providers. Cases 0 to 6 build storage,
 * account and helper components whose argument types differ case by case, so what each slot must
 * hold depends on the id. Cases 7 to 28 and the default build backend requests whose first three
 * slots are always dispatchers, an error-checking call and a network result reporter, with the
 * fourth slot giving a request-specific factory or query. Some cases also create their own
 * parsers, transformers or mappers inline.
 */
package com.yandex.passport.internal.badges;

import android.content.Context;

import com.yandex.passport.common.Clock2;
import com.yandex.passport.common.analytics.AnalyticalIdentifiersProvider;
import com.yandex.passport.common.analytics.AnalyticsHelper;
import com.yandex.passport.common.common.ApplicationDetailsProvider;
import com.yandex.passport.common.coroutine.CoroutineDispatchers;
import com.yandex.passport.common.network.ErrorCheckingCall;
import com.yandex.passport.common.permission.PermissionManager;
import com.yandex.passport.internal.account.AccountLoader;
import com.yandex.passport.internal.analytics.EventReporter;
import com.yandex.passport.internal.core.accounts.AccountRemover;
import com.yandex.passport.internal.core.accounts.CorruptedAccountRepairer;
import com.yandex.passport.internal.core.accounts.AccountsUpdater;
import com.yandex.passport.internal.core.accounts.AccountsRepository;
import com.yandex.passport.internal.core.announcing.AnnouncingHelper;
import com.yandex.passport.internal.database.AccountManagerDatabaseHelper;
import com.yandex.passport.internal.flags.experiments.ExperimentsProvider;
import com.yandex.passport.internal.flags.experiments.ExperimentsStore;
import com.yandex.passport.internal.flags.experiments.ExperimentsUpdater;
import com.yandex.passport.internal.helper.LocaleHelper;
import com.yandex.passport.internal.helper.PhonishLoginHelper;
import com.yandex.passport.internal.network.UrlRestorer;
import com.yandex.passport.internal.network.client.ClientChooser;
import com.yandex.passport.internal.network.backend.requests.PlainBackendRequest;
import com.yandex.passport.common.network.OkResult;
import com.yandex.passport.common.network.SingleErrorResponse;
import com.yandex.passport.internal.entities.ProfileHolder;
import com.yandex.passport.internal.network.backend.BackendResponseParser;
import com.yandex.passport.internal.network.backend.DefaultResultTransformer;
import com.yandex.passport.internal.network.backend.ResponseParser;
import com.yandex.passport.internal.network.backend.ResultMapper;
import com.yandex.passport.internal.network.backend.requests.CodeByCookieResult;
import com.yandex.passport.internal.network.backend.requests.EnvironmentCookieParams;
import com.yandex.passport.internal.network.backend.requests.StatusResult;
import com.yandex.passport.internal.network.backend.requests.TrackPayloadResponse;
import com.yandex.passport.internal.network.backend.requests.TransformedBackendRequest;
import com.yandex.passport.internal.network.backend.requests.AccountBackendRequest;
import com.yandex.passport.internal.network.backend.requests.DeviceCodeRequest;
import com.yandex.passport.internal.network.backend.requests.ResultRequestFactory;
import com.yandex.passport.internal.network.backend.requests.CustomizableRequestFactory;
import com.yandex.passport.internal.network.backend.requests.TransformingRequest;
import com.yandex.passport.internal.network.backend.requests.CountriesRequestFactory;
import com.yandex.passport.internal.network.backend.requests.CountriesRequest;
import com.yandex.passport.internal.network.backend.requests.ResponseTransformer;
import com.yandex.passport.internal.network.backend.requests.SuspendingBackendRequest;
import com.yandex.passport.internal.network.backend.requests.ResultBackendRequest;
import com.yandex.passport.internal.network.backend.requests.RequestFactory3;
import com.yandex.passport.internal.network.backend.requests.TrackGetBackendRequest;
import com.yandex.passport.internal.network.backend.requests.DeviceAuthorizationCommitRequestFactory;
import com.yandex.passport.internal.network.backend.requests.AdaptedBackendRequest;
import com.yandex.passport.internal.network.backend.requests.RequestFactory4;
import com.yandex.passport.internal.network.backend.requests.GetTrackPayloadRequest;
import com.yandex.passport.internal.network.backend.requests.BackendRequestBuilder;
import com.yandex.passport.internal.network.backend.requests.DeviceAuthorizationCommitRequest;
import com.yandex.passport.internal.network.backend.requests.FactoryBackendRequest2;
import com.yandex.passport.internal.network.backend.requests.DeviceAuthorizationSubmitRequestFactory;
import com.yandex.passport.internal.network.backend.requests.FactoryBackendRequest3;
import com.yandex.passport.internal.network.backend.requests.StatusRequestFactory;
import com.yandex.passport.internal.network.backend.requests.CodeValueRequestFactory;
import com.yandex.passport.internal.network.backend.requests.UserInfoRequest;
import com.yandex.passport.internal.network.backend.requests.StatusRequest;
import com.yandex.passport.internal.network.backend.requests.DisableAuthByXTokenBackend;
import com.yandex.passport.internal.network.backend.requests.CodeValueRequest;
import com.yandex.passport.internal.network.backend.requests.StatusResultTransformer;
import com.yandex.passport.internal.network.backend.requests.JsonBackendRequestFactory;
import com.yandex.passport.internal.network.backend.requests.FetchRequest;
import com.yandex.passport.internal.network.backend.requests.JsonBackendRequest;
import com.yandex.passport.internal.network.backend.requests.TransformedRequestFactory;
import com.yandex.passport.internal.network.backend.requests.Push2faCodeRequestFactory;
import com.yandex.passport.internal.network.backend.requests.PushSubscribeRequest;
import com.yandex.passport.internal.network.backend.requests.AvatarUrlRequestFactory;
import com.yandex.passport.internal.network.backend.requests.OtpRequestFactory;
import com.yandex.passport.internal.network.backend.requests.TransformedRequest;
import com.yandex.passport.internal.network.backend.requests.Push2faCodeRequest;
import com.yandex.passport.internal.network.backend.requests.ProfileRequestFactory;
import com.yandex.passport.internal.network.backend.requests.AvatarUrlRequest;
import com.yandex.passport.internal.network.backend.requests.PlainRequestFactory;
import com.yandex.passport.internal.network.backend.requests.AccountRequestFactory;
import com.yandex.passport.internal.network.backend.requests.OtpRequest;
import com.yandex.passport.internal.network.backend.requests.ProfileRequest;
import com.yandex.passport.internal.network.backend.requests.ProfileExistsQuery;
import com.yandex.passport.internal.network.backend.requests.DeviceCodeRequestFactory;
import com.yandex.passport.internal.properties.PassportProperties2;
import com.yandex.passport.internal.report.reporters.AnnouncementReporter;
import com.yandex.passport.internal.report.reporters.BadgesReporter;
import com.yandex.passport.internal.report.reporters.NetworkResultReporter;
import com.yandex.passport.internal.usecase.RegisterPhonishUseCase;

public final class ComponentProvider implements javax.inject.Provider {
    /**
     * Fixed at construction and read on every get(); it alone picks which branch runs, and any
     * value not matched by a case, such as 29 or -1, falls to the default branch.
     */
    public final int switchId;
    /**
     * First argument slot; what it must provide depends on switchId, for example a Context in
     * cases 0, 1, 3 and 6 but an AccountsUpdater in case 2 and CoroutineDispatchers from case 7
     * on.
     */
    public final javax.inject.Provider dependency1;
    /**
     * Second slot; from case 7 on it must always provide an ErrorCheckingCall.
     */
    public final javax.inject.Provider dependency2;
    /**
     * Third slot; from case 7 on it must always provide a NetworkResultReporter.
     */
    public final javax.inject.Provider dependency3;
    /**
     * Fourth slot; in the request cases it supplies the request-specific factory, query or
     * builder, so it is the slot that differs most between ids.
     */
    public final javax.inject.Provider dependency4;

    /**
     * The four providers are taken in slot order and the id comes last; passing them in another
     * order still compiles but fails with a ClassCastException at the first get().
     */
    public ComponentProvider(javax.inject.Provider dependencyProvider, javax.inject.Provider dependencyProvider2, javax.inject.Provider dependencyProvider3, javax.inject.Provider dependencyProvider4, int i) {
        this.switchId = i;
        this.dependency1 = dependencyProvider;
        this.dependency2 = dependencyProvider2;
        this.dependency3 = dependencyProvider3;
        this.dependency4 = dependencyProvider4;
    }

    // Each switchId builds a different component from the four dependencies.
    @Override
    public final Object get() {
        // Every branch calls get() on all four providers, so each call to this method may create
        // fresh dependencies unless those providers cache; the casts are unchecked until here, so
        // a mismatched slot fails only when get() runs.
        switch (this.switchId) {
            case 0:
                Context context = (Context) this.dependency1.get();
                CoroutineDispatchers coroutineDispatchers2 = (CoroutineDispatchers) this.dependency2.get();
                Clock2 clock2 = (Clock2) this.dependency3.get();
                BadgesReporter badgesReporter = (BadgesReporter) this.dependency4.get();
                // A new BadgesStorage per get(); nothing is cached in this provider.
                return new BadgesStorage(context, coroutineDispatchers2, clock2, badgesReporter);
            // AccountsRepository comes from slot two and AccountsUpdater from slot three; both are
            // updaters, so swapping them would still compile but fail at the cast.
            case 1:
                Context context2 = (Context) this.dependency1.get();
                AccountsRepository updater2 = (AccountsRepository) this.dependency2.get();
                AccountsUpdater updater = (AccountsUpdater) this.dependency3.get();
                EventReporter eventReporter = (EventReporter) this.dependency4.get();
                // Arguments go in as context, repository, updater, reporter, matching the slot
                // order they were read in.
                return new AccountRemover(context2, updater2, updater, eventReporter);
            // Here the AccountsUpdater sits in slot one rather than slot three as in case 1, so
            // the same type can occupy different slots under different ids.
            case 2:
                AccountsUpdater accountsUpdater = (AccountsUpdater) this.dependency1.get();
                ClientChooser clientChooser = (ClientChooser) this.dependency2.get();
                AccountManagerDatabaseHelper accountManagerDatabaseHelper = (AccountManagerDatabaseHelper) this.dependency3.get();
                EventReporter eventReporter2 = (EventReporter) this.dependency4.get();
                return new CorruptedAccountRepairer(accountsUpdater, clientChooser, accountManagerDatabaseHelper, eventReporter2);
            case 3:
                Context context3 = (Context) this.dependency1.get();
                Clock2 clock22 = (Clock2) this.dependency2.get();
                AnnouncementReporter announcementReporter = (AnnouncementReporter) this.dependency3.get();
                // The fourth provider is read inline as the last argument; Java evaluates
                // arguments left to right, so it is still fetched after the first three.
                return new AnnouncingHelper(context3, clock22, announcementReporter, (AnalyticalIdentifiersProvider) this.dependency4.get());
            case 4:
                // All four slots are fetched inline, in slot order one to four, as the
                // constructor's arguments.
                return new ExperimentsUpdater((ExperimentsProvider) this.dependency1.get(), (Clock2) this.dependency2.get(), (PermissionManager) this.dependency3.get(), (ExperimentsStore) this.dependency4.get());
            case 5:
                // As in case 4, each argument's provider is read inline in slot order.
                return new PhonishLoginHelper((ClientChooser) this.dependency1.get(), (PassportProperties2) this.dependency2.get(), (AccountLoader) this.dependency3.get(), (RegisterPhonishUseCase) this.dependency4.get());
            case 6:
                Context context4 = (Context) this.dependency1.get();
                AnalyticsHelper analyticsHelper = (AnalyticsHelper) this.dependency2.get();
                LocaleHelper localeHelper = (LocaleHelper) this.dependency3.get();
                // UrlRestorer receives the context, analytics helper, locale helper and
                // application details provider, in that order.
                return new UrlRestorer(context4, analyticsHelper, localeHelper, (ApplicationDetailsProvider) this.dependency4.get());
            // First of the request cases: slots one to three hold the shared networking pieces,
            // and only slot four plus any inline helpers change from here to the default.
            case 7:
                CoroutineDispatchers coroutineDispatchers3 = (CoroutineDispatchers) this.dependency1.get();
                ErrorCheckingCall errorCheckingCall2 = (ErrorCheckingCall) this.dependency2.get();
                NetworkResultReporter networkResultReporter3 = (NetworkResultReporter) this.dependency3.get();
                // Four-argument form: the three shared pieces and the factory from slot four.
                return new Push2faCodeRequest(coroutineDispatchers3, errorCheckingCall2, networkResultReporter3, (Push2faCodeRequestFactory) this.dependency4.get());
            case 8:
                CoroutineDispatchers coroutineDispatchers4 = (CoroutineDispatchers) this.dependency1.get();
                ErrorCheckingCall errorCheckingCall3 = (ErrorCheckingCall) this.dependency2.get();
                NetworkResultReporter networkResultReporter4 = (NetworkResultReporter) this.dependency3.get();
                // A new converter is made on every get(), so no two requests built here share one.
                exceptions.PassportExceptionConverter serviceHelper = new exceptions.PassportExceptionConverter();
                app.logs.ResultTransformer resultTransformer = new app.logs.ResultTransformer();
                // Six arguments: the converter and result transformer sit between the reporter and
                // the ProfileExistsQuery from slot four.
                return new TransformedBackendRequest(coroutineDispatchers4, errorCheckingCall3, networkResultReporter4, serviceHelper, resultTransformer, (ProfileExistsQuery) this.dependency4.get());
            case 9:
                CoroutineDispatchers coroutineDispatchers5 = (CoroutineDispatchers) this.dependency1.get();
                ErrorCheckingCall errorCheckingCall4 = (ErrorCheckingCall) this.dependency2.get();
                NetworkResultReporter networkResultReporter5 = (NetworkResultReporter) this.dependency3.get();
                // Same four-argument shape as case 7, with a CountriesRequestFactory in slot four.
                return new CountriesRequest(coroutineDispatchers5, errorCheckingCall4, networkResultReporter5, (CountriesRequestFactory) this.dependency4.get());
            case 10:
                CoroutineDispatchers coroutineDispatchers6 = (CoroutineDispatchers) this.dependency1.get();
                ErrorCheckingCall errorCheckingCall5 = (ErrorCheckingCall) this.dependency2.get();
                NetworkResultReporter networkResultReporter6 = (NetworkResultReporter) this.dependency3.get();
                // Slot four must hold a DeviceAuthorizationCommitRequestFactory here.
                return new DeviceAuthorizationCommitRequest(coroutineDispatchers6, errorCheckingCall5, networkResultReporter6, (DeviceAuthorizationCommitRequestFactory) this.dependency4.get());
            case 11:
                CoroutineDispatchers coroutineDispatchers7 = (CoroutineDispatchers) this.dependency1.get();
                ErrorCheckingCall errorCheckingCall6 = (ErrorCheckingCall) this.dependency2.get();
                NetworkResultReporter networkResultReporter7 = (NetworkResultReporter) this.dependency3.get();
                // A UserInfoRequest is built around a DeviceAuthorizationSubmitRequestFactory from
                // slot four.
                return new UserInfoRequest(coroutineDispatchers7, errorCheckingCall6, networkResultReporter7, (DeviceAuthorizationSubmitRequestFactory) this.dependency4.get());
            case 12:
                CoroutineDispatchers coroutineDispatchers8 = (CoroutineDispatchers) this.dependency1.get();
                ErrorCheckingCall errorCheckingCall7 = (ErrorCheckingCall) this.dependency2.get();
                NetworkResultReporter networkResultReporter8 = (NetworkResultReporter) this.dependency3.get();
                // Slot four must give a DisableAuthByXTokenBackend, which FetchRequest takes as
                // its last argument.
                return new FetchRequest(coroutineDispatchers8, errorCheckingCall7, networkResultReporter8, (DisableAuthByXTokenBackend) this.dependency4.get());
            case 13:
                CoroutineDispatchers coroutineDispatchers9 = (CoroutineDispatchers) this.dependency1.get();
                ErrorCheckingCall errorCheckingCall8 = (ErrorCheckingCall) this.dependency2.get();
                NetworkResultReporter networkResultReporter9 = (NetworkResultReporter) this.dependency3.get();
                // A new AppEventHandler per call, passed as the fourth constructor argument ahead
                // of the factory.
                app.bridge.AppEventHandler appEventHandler = new app.bridge.AppEventHandler();
                return new PlainBackendRequest(coroutineDispatchers9, errorCheckingCall8, networkResultReporter9, appEventHandler, (PlainRequestFactory) this.dependency4.get());
            case 14:
                CoroutineDispatchers coroutineDispatchers10 = (CoroutineDispatchers) this.dependency1.get();
                ErrorCheckingCall errorCheckingCall9 = (ErrorCheckingCall) this.dependency2.get();
                NetworkResultReporter networkResultReporter10 = (NetworkResultReporter) this.dependency3.get();
                exceptions.PassportExceptionConverter serviceHelper2 = new exceptions.PassportExceptionConverter();
                // Five arguments: the per-call converter goes before the CodeValueRequestFactory
                // from slot four.
                return new CodeValueRequest(coroutineDispatchers10, errorCheckingCall9, networkResultReporter10, serviceHelper2, (CodeValueRequestFactory) this.dependency4.get());
            case 15:
                CoroutineDispatchers coroutineDispatchers11 = (CoroutineDispatchers) this.dependency1.get();
                ErrorCheckingCall errorCheckingCall10 = (ErrorCheckingCall) this.dependency2.get();
                NetworkResultReporter networkResultReporter11 = (NetworkResultReporter) this.dependency3.get();
                // Although named resultTransformer2, this holds the request's Parser and is passed
                // fourth.
                TransformedRequest.Parser resultTransformer2 = new TransformedRequest.Parser();
                // Although named appEventHandler2, this holds the request's Transformer and is
                // passed fifth.
                TransformedRequest.Transformer appEventHandler2 = new TransformedRequest.Transformer();
                // The request's own parser and transformer, both new per call.
                return new TransformedRequest(coroutineDispatchers11, errorCheckingCall10, networkResultReporter11, resultTransformer2, appEventHandler2, (TransformedRequestFactory) this.dependency4.get());
            case 16:
                CoroutineDispatchers coroutineDispatchers12 = (CoroutineDispatchers) this.dependency1.get();
                ErrorCheckingCall errorCheckingCall11 = (ErrorCheckingCall) this.dependency2.get();
                NetworkResultReporter networkResultReporter12 = (NetworkResultReporter) this.dependency3.get();
                // The code the cookie bought, with the environment the cookie names.
                ResultMapper typedBackendHandler = (params, result) -> {
                    // On an OkResult the response is cast to CodeByCookieResult and params to
                    // EnvironmentCookieParams; any other types there throw ClassCastException
                    // inside the request.
                    if (result instanceof OkResult) {
                        CodeByCookieResult response = (CodeByCookieResult) ((OkResult) result).getResponse();
                        // ProfileHolder takes expiresIn first, then the environment from params,
                        // then the code value.
                        return new ProfileHolder(response.getExpiresIn(), ((EnvironmentCookieParams) params).getEnvironment(), response.getCodeValue());
                    }
                    // Any result that is not an OkResult goes to a new DefaultResultTransformer
                    // created each time the mapper runs.
                    return new DefaultResultTransformer().transform(params, result);
                };
                // The mapper built above is passed fourth, before the factory from slot four.
                return new AccountBackendRequest(coroutineDispatchers12, errorCheckingCall11, networkResultReporter12, typedBackendHandler, (AccountRequestFactory) this.dependency4.get());
            case 17:
                CoroutineDispatchers coroutineDispatchers13 = (CoroutineDispatchers) this.dependency1.get();
                ErrorCheckingCall errorCheckingCall12 = (ErrorCheckingCall) this.dependency2.get();
                NetworkResultReporter networkResultReporter13 = (NetworkResultReporter) this.dependency3.get();
                // Variant 0; case 26 builds the same class with 2.
                RequestFactory3 requestFactory3 = new RequestFactory3(0);
                // Slot four must hold a SuspendingBackendRequest, which this adapted request takes
                // as its last argument.
                return new AdaptedBackendRequest(coroutineDispatchers13, errorCheckingCall12, networkResultReporter13, requestFactory3, (SuspendingBackendRequest) this.dependency4.get());
            case 18:
                CoroutineDispatchers coroutineDispatchers14 = (CoroutineDispatchers) this.dependency1.get();
                ErrorCheckingCall errorCheckingCall13 = (ErrorCheckingCall) this.dependency2.get();
                NetworkResultReporter networkResultReporter14 = (NetworkResultReporter) this.dependency3.get();
                // FactoryBackendRequest3 takes the BackendRequestBuilder from slot four as its
                // only request-specific argument.
                return new FactoryBackendRequest3(coroutineDispatchers14, errorCheckingCall13, networkResultReporter14, (BackendRequestBuilder) this.dependency4.get());
            case 19:
                CoroutineDispatchers coroutineDispatchers15 = (CoroutineDispatchers) this.dependency1.get();
                ErrorCheckingCall errorCheckingCall14 = (ErrorCheckingCall) this.dependency2.get();
                NetworkResultReporter networkResultReporter15 = (NetworkResultReporter) this.dependency3.get();
                // Plain four-argument shape with an OtpRequestFactory in slot four.
                return new OtpRequest(coroutineDispatchers15, errorCheckingCall14, networkResultReporter15, (OtpRequestFactory) this.dependency4.get());
            case 20:
                CoroutineDispatchers coroutineDispatchers16 = (CoroutineDispatchers) this.dependency1.get();
                ErrorCheckingCall errorCheckingCall15 = (ErrorCheckingCall) this.dependency2.get();
                NetworkResultReporter networkResultReporter16 = (NetworkResultReporter) this.dependency3.get();
                // Plain four-argument shape with a DeviceCodeRequestFactory in slot four.
                return new DeviceCodeRequest(coroutineDispatchers16, errorCheckingCall15, networkResultReporter16, (DeviceCodeRequestFactory) this.dependency4.get());
            case 21:
                CoroutineDispatchers coroutineDispatchers17 = (CoroutineDispatchers) this.dependency1.get();
                ErrorCheckingCall errorCheckingCall16 = (ErrorCheckingCall) this.dependency2.get();
                NetworkResultReporter networkResultReporter17 = (NetworkResultReporter) this.dependency3.get();
                // Built with variant 0 and false.
                ResponseTransformer responseTransformer = new ResponseTransformer(0, false);
                // The transformer built just above goes in fourth, before the ResultRequestFactory
                // from slot four.
                return new ResultBackendRequest(coroutineDispatchers17, errorCheckingCall16, networkResultReporter17, responseTransformer, (ResultRequestFactory) this.dependency4.get());
            case 22:
                CoroutineDispatchers coroutineDispatchers18 = (CoroutineDispatchers) this.dependency1.get();
                ErrorCheckingCall errorCheckingCall17 = (ErrorCheckingCall) this.dependency2.get();
                NetworkResultReporter networkResultReporter18 = (NetworkResultReporter) this.dependency3.get();
                // The track's payload, or the error the answer names.
                ResponseParser typedBackendHandler2 = new BackendResponseParser(TrackPayloadResponse.Companion.serializer(), SingleErrorResponse.Companion.serializer());
                // Unlike cases 16 and 25, the mapper is a bare DefaultResultTransformer with no
                // special handling for the ok case.
                ResultMapper requestFactory32 = new DefaultResultTransformer();
                // Six arguments: the parser and mapper sit between the reporter and the
                // TrackGetBackendRequest from slot four.
                return new GetTrackPayloadRequest(coroutineDispatchers18, errorCheckingCall17, networkResultReporter18, typedBackendHandler2, requestFactory32, (TrackGetBackendRequest) this.dependency4.get());
            case 23:
                CoroutineDispatchers coroutineDispatchers19 = (CoroutineDispatchers) this.dependency1.get();
                ErrorCheckingCall errorCheckingCall18 = (ErrorCheckingCall) this.dependency2.get();
                NetworkResultReporter networkResultReporter19 = (NetworkResultReporter) this.dependency3.get();
                // Slot four must hold the Factory nested inside PushSubscribeRequest itself.
                return new PushSubscribeRequest(coroutineDispatchers19, errorCheckingCall18, networkResultReporter19, (PushSubscribeRequest.Factory) this.dependency4.get());
            case 24:
                CoroutineDispatchers coroutineDispatchers20 = (CoroutineDispatchers) this.dependency1.get();
                ErrorCheckingCall errorCheckingCall19 = (ErrorCheckingCall) this.dependency2.get();
                NetworkResultReporter networkResultReporter20 = (NetworkResultReporter) this.dependency3.get();
                // Plain four-argument shape with a ProfileRequestFactory in slot four.
                return new ProfileRequest(coroutineDispatchers20, errorCheckingCall19, networkResultReporter20, (ProfileRequestFactory) this.dependency4.get());
            case 25:
                CoroutineDispatchers coroutineDispatchers21 = (CoroutineDispatchers) this.dependency1.get();
                ErrorCheckingCall errorCheckingCall20 = (ErrorCheckingCall) this.dependency2.get();
                NetworkResultReporter networkResultReporter21 = (NetworkResultReporter) this.dependency3.get();
                // A status answer; success gives Unit, an error answer throws.
                ResponseTransformer responseTransformer2 = new ResponseTransformer(StatusResult.Companion.serializer(), SingleErrorResponse.Companion.serializer());
                // For example an OkResult carrying any StatusResult maps to Unit.INSTANCE and its
                // body is dropped; every other result goes to a new DefaultResultTransformer.
                ResultMapper typedBackendHandler3 = (params, result) -> result instanceof OkResult ? kotlin.Unit.INSTANCE : new DefaultResultTransformer().transform(params, result);
                // The transformer and mapper built above go in fourth and fifth, before the
                // CustomizableRequestFactory from slot four.
                return new TransformingRequest(coroutineDispatchers21, errorCheckingCall20, networkResultReporter21, responseTransformer2, typedBackendHandler3, (CustomizableRequestFactory) this.dependency4.get());
            case 26:
                CoroutineDispatchers coroutineDispatchers22 = (CoroutineDispatchers) this.dependency1.get();
                ErrorCheckingCall errorCheckingCall21 = (ErrorCheckingCall) this.dependency2.get();
                NetworkResultReporter networkResultReporter22 = (NetworkResultReporter) this.dependency3.get();
                // Variant 2 of the same factory class used in case 17.
                RequestFactory3 requestFactory33 = new RequestFactory3(2);
                // The variant-2 factory goes fourth, then the RequestFactory4 from slot four.
                return new FactoryBackendRequest2(coroutineDispatchers22, errorCheckingCall21, networkResultReporter22, requestFactory33, (RequestFactory4) this.dependency4.get());
            case 27:
                CoroutineDispatchers coroutineDispatchers23 = (CoroutineDispatchers) this.dependency1.get();
                ErrorCheckingCall errorCheckingCall22 = (ErrorCheckingCall) this.dependency2.get();
                NetworkResultReporter networkResultReporter23 = (NetworkResultReporter) this.dependency3.get();
                // A new StatusResultTransformer per call, passed before the StatusRequestFactory.
                StatusResultTransformer responseConverter = new StatusResultTransformer();
                return new StatusRequest(coroutineDispatchers23, errorCheckingCall22, networkResultReporter23, responseConverter, (StatusRequestFactory) this.dependency4.get());
            case 28:
                CoroutineDispatchers coroutineDispatchers24 = (CoroutineDispatchers) this.dependency1.get();
                ErrorCheckingCall errorCheckingCall23 = (ErrorCheckingCall) this.dependency2.get();
                NetworkResultReporter networkResultReporter24 = (NetworkResultReporter) this.dependency3.get();
                // Plain four-argument shape with a JsonBackendRequestFactory in slot four.
                return new JsonBackendRequest(coroutineDispatchers24, errorCheckingCall23, networkResultReporter24, (JsonBackendRequestFactory) this.dependency4.get());
            // Catches every switchId not listed above, so an unexpected id builds an
            // AvatarUrlRequest rather than failing, unless slot four then fails its cast.
            default:
                CoroutineDispatchers coroutineDispatchers25 = (CoroutineDispatchers) this.dependency1.get();
                ErrorCheckingCall errorCheckingCall24 = (ErrorCheckingCall) this.dependency2.get();
                NetworkResultReporter networkResultReporter25 = (NetworkResultReporter) this.dependency3.get();
                // Plain four-argument shape with an AvatarUrlRequestFactory in slot four.
                return new AvatarUrlRequest(coroutineDispatchers25, errorCheckingCall24, networkResultReporter25, (AvatarUrlRequestFactory) this.dependency4.get());
        }
    }
}
