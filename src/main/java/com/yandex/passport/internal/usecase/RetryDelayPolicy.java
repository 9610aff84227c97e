/*
 * RetryPolicy backed by three public fields for delay, attempt count and delay factor, each read
 * back by its overridden getter.
 */
package com.yandex.passport.internal.usecase;

import com.yandex.passport.common.domain.RetryPolicy;

public final class RetryDelayPolicy extends RetryPolicy {
    /**
     * The constructor leaves these unset, so they stay 0 until a caller writes them.
     */
    public long delayMillis;
    public int maxAttempts;
    public int delayFactor;

    @Override
    public final long getDelayMillis() {
        return this.delayMillis;
    }

    @Override
    public final int getMaxAttempts() {
        return this.maxAttempts;
    }

    @Override
    public final int getDelayFactor() {
        return this.delayFactor;
    }

    /**
     * Hands the dispatchers and the use case to RetryPolicy unchanged.
     */
    public RetryDelayPolicy(com.yandex.passport.common.coroutine.CoroutineDispatchers dispatcherProvider, com.yandex.passport.common.domain.CoroutineUseCase<?, ?> coroutineUseCase) {
        super(dispatcherProvider, coroutineUseCase);
    }
}
