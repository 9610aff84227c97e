/*
 * Caches the first non-null value produced by BaseProvider.getCached and returns that same object
 * on later getSingleton calls.
 */
package app.support;

import definition.ProviderDefinition;

import errors.ProviderException;

public final class SingletonProvider extends BaseProvider {
    public Object instance;

    public SingletonProvider(ProviderDefinition definition) {
        super(definition);
    }

    @Override
    public final Object getCached(DaysLimitException context) throws ProviderException {
        // Once instance is set, it is returned; before that, the call defers to
        // BaseProvider.getCached.
        Object answer = this.instance;
        if (answer == null) {
            answer = super.getCached(context);
        } else if (answer == null) {
            throw new IllegalStateException("Single instance created couldn't return value");
        }
        return answer;
    }

    @Override
    public final Object getSingleton(DaysLimitException context) throws ProviderException {
        // Creation runs under the provider's lock, so concurrent first callers create at most one
        // instance between them.
        synchronized (this) {
            if (instance == null) {
                instance = getCached(context);
            }
        }

        // If getCached returned null, the field stays null, this call throws
        // IllegalStateException, and the next call tries creation again.
        if (this.instance != null) {
            return this.instance;
        } else {
            throw new IllegalStateException("Single instance created couldn't return value");
        }
    }
}
