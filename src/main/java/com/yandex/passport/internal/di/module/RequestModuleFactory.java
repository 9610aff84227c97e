/*
 * Builds one of two backend request classes, chosen by the id fixed at construction. get first
 * resolves the three dependencies that both requests share. It then switches on the id and casts
 * the fourth provider's value to the factory type that case needs. The single requestFactory field
 * therefore holds a different kind of factory for each id. Any id other than 1 or 4 throws
 * AssertionError carrying that id.
 */
package com.yandex.passport.internal.di.module;

import com.yandex.passport.common.coroutine.CoroutineDispatchers;
import com.yandex.passport.common.network.ErrorCheckingCall;
import com.yandex.passport.internal.network.backend.requests.TrackIdTokenResponseTransformer;
import com.yandex.passport.internal.network.backend.requests.TrackIdTokenResultTransformer;
import com.yandex.passport.internal.network.backend.requests.TransformedBackendRequest2;
import com.yandex.passport.internal.network.backend.requests.TransformedRequestFactory;
import com.yandex.passport.internal.network.backend.requests.token.TrackIdTokenRequest;
import com.yandex.passport.internal.network.backend.requests.token.TrackIdTokenRequestFactory;
import com.yandex.passport.internal.report.reporters.NetworkResultReporter;
import javax.inject.Provider;
import transform.BindingContainer;

/**
 * Switch provider of two backend requests in the requests' common shape (dispatchers, the retrying
 * OkHttp call, the backend reporter and the request's factory): the badges' specification (id 1)
 * and the master token by a mail OAuth task id (id 4, built as the track id token request of
 * RequestPerformerFactory's case 4).
 */
public final class RequestModuleFactory implements Provider<Object> {
    private final Provider<?> coroutineDispatchers;
    private final Provider<?> okHttpRequestUseCase;
    private final Provider<?> backendReporter;
    /**
     * Must yield a TransformedRequestFactory when id is 1 and a TrackIdTokenRequestFactory when id
     * is 4. Anything else fails the cast in get.
     */
    private final Provider<?> requestFactory;
    private final int id;

    public RequestModuleFactory(Provider<?> coroutineDispatchers, Provider<?> okHttpRequestUseCase,
            Provider<?> backendReporter, Provider<?> requestFactory, int id) {
        this.coroutineDispatchers = coroutineDispatchers;
        this.okHttpRequestUseCase = okHttpRequestUseCase;
        this.backendReporter = backendReporter;
        this.requestFactory = requestFactory;
        this.id = id;
    }

    @Override
    public Object get() {
        // The three shared values are fetched before the id is checked. An unsupported id
        // therefore still calls these providers before the AssertionError is thrown.
        CoroutineDispatchers dispatchers = (CoroutineDispatchers) coroutineDispatchers.get();
        ErrorCheckingCall call = (ErrorCheckingCall) okHttpRequestUseCase.get();
        NetworkResultReporter reporter = (NetworkResultReporter) backendReporter.get();
        switch (id) {
            case 1:
                // Each call creates a new BindingContainer for the request instead of reusing one.
                return new TransformedBackendRequest2(dispatchers, call, reporter, new BindingContainer(),
                        (TransformedRequestFactory) requestFactory.get());
            case 4:
                // Both transformers are created anew for every request this case returns.
                return new TrackIdTokenRequest(dispatchers, call, reporter, new TrackIdTokenResponseTransformer(),
                        new TrackIdTokenResultTransformer(), (TrackIdTokenRequestFactory) requestFactory.get());
            default:
                throw new AssertionError(id);
        }
    }
}
