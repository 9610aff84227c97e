/*
 * Builds either a GetChallengeRequest (id 2) or an ExpiringCodeRequest (id 3). Both are built from
 * the same dispatchers, call and reporter, plus a request factory whose required type depends on
 * the id. Any other id throws AssertionError with the id as its detail.
 */
package com.yandex.passport.internal.di.module;

import com.yandex.passport.common.coroutine.CoroutineDispatchers;
import com.yandex.passport.common.network.ErrorCheckingCall;
import com.yandex.passport.internal.network.backend.requests.ExpiringCodeRequest;
import com.yandex.passport.internal.network.backend.requests.ExpiringCodeRequestFactory;
import com.yandex.passport.internal.network.backend.requests.GetChallengeRequest;
import com.yandex.passport.internal.network.backend.requests.GetChallengeRequestFactory;
import com.yandex.passport.internal.report.reporters.NetworkResultReporter;
import javax.inject.Provider;

/**
 * Switch provider of two backend requests in the requests' common shape (dispatchers, the retrying
 * OkHttp call, the backend reporter and the request's factory): the account's challenge (id 2) and
 * the code by master token (id 3).
 */
public final class RequestProviderFactory implements Provider<Object> {
    private final Provider<?> coroutineDispatchers;
    private final Provider<?> okHttpRequestUseCase;
    private final Provider<?> backendReporter;
    /**
     * Must yield a GetChallengeRequestFactory when id is 2 and an ExpiringCodeRequestFactory when
     * id is 3, or the cast in get fails.
     */
    private final Provider<?> requestFactory;
    private final int id;

    public RequestProviderFactory(Provider<?> coroutineDispatchers, Provider<?> okHttpRequestUseCase,
            Provider<?> backendReporter, Provider<?> requestFactory, int id) {
        this.coroutineDispatchers = coroutineDispatchers;
        this.okHttpRequestUseCase = okHttpRequestUseCase;
        this.backendReporter = backendReporter;
        this.requestFactory = requestFactory;
        this.id = id;
    }

    @Override
    public Object get() {
        // The shared values are resolved before the switch, so even an invalid id calls these
        // three providers first.
        CoroutineDispatchers dispatchers = (CoroutineDispatchers) coroutineDispatchers.get();
        ErrorCheckingCall call = (ErrorCheckingCall) okHttpRequestUseCase.get();
        NetworkResultReporter reporter = (NetworkResultReporter) backendReporter.get();
        // No request is cached here, so every get call returns a new request object.
        switch (id) {
            case 2:
                return new GetChallengeRequest(dispatchers, call, reporter, (GetChallengeRequestFactory) requestFactory.get());
            case 3:
                return new ExpiringCodeRequest(dispatchers, call, reporter, (ExpiringCodeRequestFactory) requestFactory.get());
            default:
                throw new AssertionError(id);
        }
    }
}
