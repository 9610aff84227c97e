/*
 * RetryPolicy with field-backed delay, attempt count and delay factor that refuses to retry any
 * PassportCommonException.
 */
package com.yandex.passport.internal.usecase;

import com.yandex.passport.common.domain.RetryPolicy;
import com.yandex.passport.common.exception.PassportCommonException;

public final class RetryOnNonCancellationPolicy extends RetryPolicy {
    /**
     * Each field starts at 0, and the constructor leaves them for callers to set.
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
     * A PassportCommonException or any subclass returns false. Every other throwable returns true,
     * and so does null, because instanceof is false for it.
     */
    @Override
    public final boolean shouldRetry(Throwable th) {
        return !(th instanceof PassportCommonException);
    }

    public RetryOnNonCancellationPolicy(com.yandex.passport.common.coroutine.CoroutineDispatchers dispatcherProvider, com.yandex.passport.common.domain.CoroutineUseCase<?, ?> coroutineUseCase) {
        super(dispatcherProvider, coroutineUseCase);
    }
}
